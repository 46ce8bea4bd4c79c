/*
 * Starts Undertow at startup: it creates an UndertowDeploymentRecorder and calls startUndertow.
 * The call gets the shutdown context, an executor read from "proxykey50", the DeploymentManager
 * that the build task stores under "proxykey168", an empty list, and the HTTP and servlet runtime
 * configuration. The result is stored under "proxykey170". Because it reads "proxykey168", the
 * build task must run before this one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.undertow.runtime.UndertowDeploymentRecorder;

public class UndertowBuildStep$boot_1508904132 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("UndertowBuildStep.boot");
        Object[] results = new Object[5];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results) {

        results[1] = new java.util.ArrayList();
        // Slots 1 and 2 refer to the same empty list, and that list is what startUndertow
        // receives.
        results[2] = results[1];
        // Load config keys
        results[3] = Config.HttpConfiguration;
        results[4] = Config.ServletRuntimeConfig;
        results[0] = new UndertowDeploymentRecorder();

        try {
            context.putValue("proxykey170", ((UndertowDeploymentRecorder) results[0]).startUndertow(
                    (io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"),
                    (java.util.concurrent.ExecutorService) context.getValue("proxykey50"),
                    (io.undertow.servlet.api.DeploymentManager) context.getValue("proxykey168"), (java.util.List) results[2],
                    (io.quarkus.vertx.http.runtime.HttpConfiguration) results[3],
                    (io.quarkus.undertow.runtime.ServletRuntimeConfig) results[4]));
        } catch (Throwable undeclared) {
            // startUndertow declares Exception; it passes on unwrapped, as in the build step.
            throw rethrow$(undeclared);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at runtime and the
        // throwable leaves unchanged.
        throw (T) thrown;
    }
}

/*
 * Starts the HTTP server through VertxHttpRecorder.startServer. It passes the Vert.x supplier at
 * proxykey57, the shutdown context, build-time and runtime HTTP config, an empty list and a
 * supplier read from proxykey24. deploy_0 declares no checked exception, yet the catch lets any
 * failure from startServer escape through rethrow$.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class VertxHttpProcessor$openSocket_2064782366 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        Object[] objects = new Object[5];
        deploy_0(context, objects);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        objects[1] = Config.HttpBuildTimeConfig;
        objects[2] = Config.HttpConfiguration;
        objects[3] = new ArrayList();
        objects[4] = objects[3];
        objects[0] = new VertxHttpRecorder();
        try {
        ((VertxHttpRecorder) objects[0]).startServer(
                (Supplier) context.getValue("proxykey57"),
                (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"),
                ((HttpBuildTimeConfig) objects[1]),
                ((HttpConfiguration) objects[2]),
                LaunchMode.valueOf("NORMAL"), false,
                true,
                (Supplier) context.getValue("proxykey24"),
                ((List) objects[4]), false);
        } catch (Throwable undeclared) {
            // startServer declares IOException; it passes on unwrapped.
            throw rethrow$(undeclared);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so the original throwable is thrown unchanged. At
        // the call site T is inferred as RuntimeException, and the throw placed before the call
        // tells the compiler that path ends there.
        throw (T) thrown;
    }
}

/*
 * Creates an UndertowDeploymentRecorder at startup and stores the supplier returned by
 * servletContextSupplier under "proxykey73" for later tasks.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.undertow.runtime.UndertowDeploymentRecorder;

public class UndertowBuildStep$servletContextBean_1962634234 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("UndertowBuildStep.servletContextBean");
        Object[] results = new Object[1];
        deploy_0(context, results);
    }

    public void deploy_0(StartupContext context, Object[] results) {

        results[0] = new UndertowDeploymentRecorder();

        // Only the supplier goes into the context; the recorder stays in slot 0 of the local
        // array.
        context.putValue("proxykey73", ((UndertowDeploymentRecorder) results[0]).servletContextSupplier());
    }
}

/*
 * Creates a Vert.x thread factory for the NORMAL launch mode and stores it under proxykey45. The
 * thread-pool step reads that key as a ThreadFactory, so this task must run before it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$createVertxThreadFactory1036986175 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.createVertxThreadFactory");
        Object[] objects = new Object[1];
        deploy_0(context, objects);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        objects[0] = new VertxCoreRecorder();
        // Enum valueOf throws IllegalArgumentException if the name matches no LaunchMode constant.
        context.putValue("proxykey45",
                ((VertxCoreRecorder) objects[0]).createThreadFactory(LaunchMode.valueOf("NORMAL")));
    }
}

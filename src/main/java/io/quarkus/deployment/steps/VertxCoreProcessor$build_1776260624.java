/*
 * Configures Vert.x and publishes three results from one VertxCoreRecorder: the configureVertx
 * result under proxykey57, then mainSupplier under proxykey60 and bossSupplier under proxykey61.
 * The router, socket and synthetic-bean steps later read proxykey57 as a Supplier. The executor
 * passed in comes from proxykey50, so the thread-pool step must come first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class VertxCoreProcessor$build_1776260624 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.build");
        Object[] objects = new Object[4];
        deploy_0(context, objects);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        objects[1] = Config.VertxConfiguration;
        // An empty list, aliased into slot 3, is the list argument given to configureVertx.
        objects[2] = new ArrayList();
        objects[3] = objects[2];
        objects[0] = new VertxCoreRecorder();
        context.putValue("proxykey57", ((VertxCoreRecorder) objects[0]).configureVertx(
                ((VertxConfiguration) objects[1]),
                LaunchMode.valueOf("NORMAL"),
                (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"),
                ((List) objects[3]), (ExecutorService) context.getValue("proxykey50")));
        context.putValue("proxykey60", ((VertxCoreRecorder) objects[0]).mainSupplier());

        context.putValue("proxykey61", ((VertxCoreRecorder) objects[0]).bossSupplier());
    }
}

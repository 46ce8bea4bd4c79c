/*
 * Creates the runtime executor through ExecutorRecorder.setupRunTime and publishes it under
 * proxykey50. The Vert.x build step reads that value as an ExecutorService and finalizeRouter
 * reads it as an Executor. The call needs the thread factory stored at proxykey45, so the
 * thread-factory step must already have run.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.generated.Config;

import java.util.concurrent.ThreadFactory;

import org.jboss.threads.ContextHandler;

public class ThreadPoolSetup$createExecutor_1937095500 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        Object[] objects = new Object[2];
        deploy_0(context, objects);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        // The thread-pool config is read statically into slot 1. The ShutdownContext below is
        // looked up under its class name rather than a proxykey.
        objects[1] = Config.ThreadPoolConfig;
        objects[0] = new ExecutorRecorder();
        context.putValue("proxykey50", ((ExecutorRecorder) objects[0]).setupRunTime(
                (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"),
                ((ThreadPoolConfig) objects[1]),
                LaunchMode.valueOf("NORMAL"),
                (ThreadFactory) context.getValue("proxykey45"),
                (ContextHandler) context.getValue("proxykey31")));
    }
}

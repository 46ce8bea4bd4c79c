/*
 * Finishes HTTP routing after both routers exist. It creates a graceful shutdown handler, mounts
 * the proxykey173 router with the /q/ prefix, wraps one handler and one filter, and passes them
 * with config objects to VertxHttpRecorder.finalizeRouter. The routers at proxykey172 and
 * proxykey173 come from the initializeRouter step, the Vert.x supplier from proxykey57 and the
 * executor from proxykey50, so those steps run first. The eleven-slot array covers indexes 0 to
 * 10.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.HandlerConsumer;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.vertx.core.Handler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class VertxHttpProcessor$finalizeRouter_617594651 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        Object[] objects = new Object[11];
        deploy_0(context, objects);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        objects[0] = new VertxHttpRecorder();
        // The handler is stored under proxykey175 here and read back from the context as the
        // GracefulShutdownFilter argument further down, so this put must come first.
        context.putValue("proxykey175", ((VertxHttpRecorder) objects[0]).createGracefulShutdownHandler());
        ((VertxHttpRecorder) objects[0]).mountFrameworkRouter(
                (RuntimeValue) context.getValue("proxykey172"),
                (RuntimeValue) context.getValue("proxykey173"), "/q/");
        // HandlerConsumer holds the proxykey170 handler and reaches finalizeRouter as its Consumer
        // argument through the alias in slot 2.
        objects[1] = new HandlerConsumer();
        ((HandlerConsumer) objects[1]).setHandler((Handler) context.getValue("proxykey170"));
        objects[2] = objects[1];
        // Capacity 1 matches the single filter added below.
        objects[5] = new ArrayList(1);

        // The filter wraps the proxykey26 handler with priority 300 and is added to the list
        // through the slot 4 alias.
        objects[3] = new Filters.SimpleFilter();
        ((Filters.SimpleFilter) objects[3]).setHandler((Handler) context.getValue("proxykey26"));
        ((Filters.SimpleFilter) objects[3]).setPriority(300);
        objects[4] = objects[3];
        ((Collection) objects[5]).add(objects[4]);
        objects[6] = objects[5];
        objects[7] = Config.LiveReloadConfig;
        // An empty Optional is fixed here rather than read from config, as are the root path "/",
        // the false flag and the null argument passed below.
        objects[8] = Optional.empty();
        objects[9] = Config.HttpConfiguration;
        objects[10] = Config.ShutdownConfig;
        ((VertxHttpRecorder) objects[0]).finalizeRouter(
                (BeanContainer) context.getValue("proxykey154"),
                ((Consumer) objects[2]),
                ((List) objects[6]),
                (Supplier) context.getValue("proxykey57"),
                ((LiveReloadConfig) objects[7]),
                ((Optional) objects[8]),
                (RuntimeValue) context.getValue("proxykey172"),
                "/",
                LaunchMode.valueOf("NORMAL"), false,
                null, ((HttpConfiguration) objects[9]),
                (GracefulShutdownFilter) context.getValue("proxykey175"),
                ((ShutdownConfig) objects[10]),
                (Executor) context.getValue("proxykey50"));
    }
}

/*
 * Creates two routers and registers three routes on them. Both initializeRouter calls receive the
 * same Vert.x supplier from proxykey57, and their results are stored under proxykey172 and
 * proxykey173 for finalizeRouter to read. proxykey173 is the router that finalizeRouter mounts
 * with the /q/ prefix. Each route path is set on a new BasicRoute, which is passed as the Function
 * argument to addRoute.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.BasicRoute;
import io.quarkus.vertx.http.runtime.HandlerType;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.vertx.core.Handler;

import java.util.function.Function;
import java.util.function.Supplier;

public class VertxHttpProcessor$initializeRouter_2005395277 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        Object[] objects = new Object[7];
        deploy_0(context, objects);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        objects[0] = new VertxHttpRecorder();
        // Both puts must precede the addRoute calls, which read each router back from the context
        // by key.
        context.putValue("proxykey172",
                ((VertxHttpRecorder) objects[0]).initializeRouter((Supplier) context.getValue("proxykey57")));
        context.putValue("proxykey173",
                ((VertxHttpRecorder) objects[0]).initializeRouter((Supplier) context.getValue("proxykey57")));
        // /openapi goes on the proxykey173 router with the proxykey33 handler as BLOCKING, unlike
        // the two swagger routes, which are NORMAL.
        objects[1] = new BasicRoute();
        ((BasicRoute) objects[1]).setPath("/openapi");
        objects[2] = objects[1];
        ((VertxHttpRecorder) objects[0]).addRoute(
                (RuntimeValue) context.getValue("proxykey173"),
                ((Function) objects[2]),
                (Handler) context.getValue("proxykey33"),
                HandlerType.valueOf("BLOCKING"));
        objects[3] = new BasicRoute();
        ((BasicRoute) objects[3]).setPath("/swagger-ui.html");
        objects[4] = objects[3];
        ((VertxHttpRecorder) objects[0]).addRoute(
                (RuntimeValue) context.getValue("proxykey172"),
                ((Function) objects[4]),
                (Handler) context.getValue("proxykey54"),
                HandlerType.valueOf("NORMAL"));
        // The starred pattern reuses the proxykey54 handler, so the exact /swagger-ui.html route
        // and this pattern route share one handler.
        objects[5] = new BasicRoute();
        ((BasicRoute) objects[5]).setPath("/swagger-ui.html*");
        objects[6] = objects[5];
        ((VertxHttpRecorder) objects[0]).addRoute(
                (RuntimeValue) context.getValue("proxykey172"),
                ((Function) objects[6]),
                (Handler) context.getValue("proxykey54"),
                HandlerType.valueOf("NORMAL"));
    }
}

/*
 * Builds a map from string keys to values already stored in the startup context and hands it to a
 * new ArcRecorder's initRuntimeSupplierBeans. deploy names the step and sizes a three-slot scratch
 * array, which deploy_0 then fills. Several of the values come from other steps in this document:
 * proxykey57 is the configureVertx result, and proxykey60 and proxykey61 are the main and boss
 * suppliers. Those steps must therefore run before this one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$initRuntime_975230615 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        Object[] objects = new Object[3];
        deploy_0(context, objects);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        // Seven entries with distinct keys. The two EventLoopGroup keys differ only in their
        // suffix, which is what keeps the main supplier (proxykey60) and the boss supplier
        // (proxykey61) apart in the map.
        objects[1] = new HashMap();
        ((Map) objects[1]).put("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d",
                context.getValue("proxykey61"));
        ((Map) objects[1]).put("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c",
                context.getValue("proxykey57"));
        ((Map) objects[1]).put("io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c",
                context.getValue("proxykey59"));
        ((Map) objects[1]).put(
                "io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c",
                context.getValue("proxykey43"));
        ((Map) objects[1]).put("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707",
                context.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args"));
        ((Map) objects[1]).put("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0",
                context.getValue("proxykey60"));
        ((Map) objects[1]).put("io_agroal_api_AgroalDataSource_3cb728d15a0a04006cc75d03f784feb2bba9a5fb",
                context.getValue("proxykey40"));
        // Slot 2 aliases the same map instance, so the recorder receives the map filled above.
        objects[2] = objects[1];
        objects[0] = new ArcRecorder();

        ((ArcRecorder) objects[0]).initRuntimeSupplierBeans((Map) objects[2]);
    }
}

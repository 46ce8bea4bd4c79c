/*
 * Collects nine context values into a keyed map and passes it to a new ArcRecorder's
 * initStaticSupplierBeans, the static counterpart of the runtime map passed to
 * initRuntimeSupplierBeans. deploy records the step name and allocates a three-slot array.
 * deploy_0 uses slot 1 for the map, slot 2 as its alias and slot 0 for the recorder. Every value
 * is read by a proxykey name, so each of those keys must have been put into the context by an
 * earlier step.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        Object[] objects = new Object[3];
        deploy_0(context, objects);
    }

    public void deploy_0(StartupContext context, Object[] objects) {
        // All keys are distinct, so no put overwrites another. Most share one suffix, while the
        // Hibernate SessionFactory and Session keys share a different one, the same suffix the
        // AgroalDataSource key carries in the runtime map.
        objects[1] = new HashMap();
        ((Map) objects[1]).put("org_optaplanner_core_config_solver_SolverManagerConfig_97d170e1550eee4afc0af065b78cda302a97674c",
                context.getValue("proxykey111"));
        ((Map) objects[1]).put("javax_servlet_ServletContext_97d170e1550eee4afc0af065b78cda302a97674c",
                context.getValue("proxykey73"));
        ((Map) objects[1]).put("org_optaplanner_core_config_solver_SolverConfig_97d170e1550eee4afc0af065b78cda302a97674c",
                context.getValue("proxykey110"));
        ((Map) objects[1]).put("org_hibernate_SessionFactory_3cb728d15a0a04006cc75d03f784feb2bba9a5fb",
                context.getValue("proxykey78"));
        ((Map) objects[1]).put("io_quarkus_hibernate_orm_runtime_JPAConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c",
                context.getValue("proxykey76"));
        ((Map) objects[1]).put("io_quarkus_jackson_runtime_JacksonConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c",
                context.getValue("proxykey69"));
        ((Map) objects[1]).put("org_hibernate_Session_3cb728d15a0a04006cc75d03f784feb2bba9a5fb",
                context.getValue("proxykey79"));
        ((Map) objects[1]).put("io_quarkus_agroal_runtime_DataSourceSupport_97d170e1550eee4afc0af065b78cda302a97674c",
                context.getValue("proxykey36"));
        ((Map) objects[1]).put(
                "io_quarkus_hibernate_validator_runtime_jaxrs_ResteasyConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c",
                context.getValue("proxykey47"));
        objects[2] = objects[1];
        objects[0] = new ArcRecorder();

        ((ArcRecorder) objects[0]).initStaticSupplierBeans((Map) objects[2]);
    }
}

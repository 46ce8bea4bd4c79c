/*
 * Starts the application with a config override that loads no initial data, and checks that the
 * tenant list is empty both at start and after an admin reset.
 */
package org.bravotia.employeerostering.service.admin;

import static org.bravotia.employeerostering.RestSupport.json;
import static org.hamcrest.Matchers.hasSize;

import java.util.Map;

import io.quarkus.test.junit.QuarkusTest;
import io.quarkus.test.junit.QuarkusTestProfile;
import io.quarkus.test.junit.TestProfile;
import org.junit.jupiter.api.Test;

@QuarkusTest
@TestProfile(EmptyStartTest.Empty.class)
class EmptyStartTest {

    /**
     * Quarkus starts a separate application for this profile, so the override does not affect the
     * other test classes.
     */
    public static class Empty implements QuarkusTestProfile {
        @Override
        public Map<String, String> getConfigOverrides() {
            return Map.of("bravotia.generator.initial.data", "EMPTY");
        }
    }

    @Test
    void startsAndResetsWithoutTenants() {
        json().get("/rest/tenant").then().body("$", hasSize(0));
        // A reset with the EMPTY setting must not build the demo tenant.
        json().post("/rest/admin/reset").then().statusCode(204);
        json().get("/rest/tenant").then().body("$", hasSize(0));
    }
}

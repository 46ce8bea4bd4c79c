/*
 * Drives the REST endpoints for three tenant-owned entity types through the shared crud helper,
 * then checks the error statuses and that one tenant cannot see or reference another tenant's
 * data. Every test makes its own tenant, so no state is shared between tests.
 */
package org.bravotia.employeerostering.service;

import static org.bravotia.employeerostering.RestSupport.create;
import static org.bravotia.employeerostering.RestSupport.crud;
import static org.bravotia.employeerostering.RestSupport.json;
import static org.bravotia.employeerostering.RestSupport.newTenant;
import static org.hamcrest.Matchers.equalTo;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.not;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import io.quarkus.test.junit.QuarkusTest;
import org.junit.jupiter.api.Test;

/** Skills, spots and contracts. */
@QuarkusTest
class TenantEntityControllersTest {

    @Test
    void skillJob() {
        // The last two arguments name the field and the new value that crud is given for this
        // entity.
        crud(newTenant("UTC"), "skill", Map.of("name", "Nursing"), "name", "Surgery");
    }

    @Test
    @SuppressWarnings("unchecked")
    void spotJob() {
        int tenantId = newTenant("UTC");
        Map<String, Object> skill = create(tenantId, "skill", Map.of("name", "Nursing"));
        Map<String, Object> spot = crud(tenantId, "spot", Map.of("name", "Ward", "requiredSkillSet", List.of(skill)), "name", "ICU");
        // The spot's requiredSkillSet comes back as a list of skill maps; mapping each to its name
        // and printing the list gives "[Nursing]".
        assertEquals("[Nursing]", String.valueOf(((List<Map<?, ?>>) spot.get("requiredSkillSet")).stream()
                .map(requiredSkill -> requiredSkill.get("name")).collect(Collectors.toList())));
    }

    @Test
    void contractJob() {
        crud(newTenant("UTC"), "contract", Map.of("name", "Full time", "maximumMinutesPerDay", 600), "maximumMinutesPerWeek", 2400);
    }

    @Test
    void errorPaths() {
        int tenantId = newTenant("UTC");
        int otherTenantId = newTenant("UTC");
        Object skillId = create(tenantId, "skill", Map.of("name", "Nursing")).get("id");
        // The same four error cases are run against each of the three paths.
        for (String path : List.of("skill", "spot", "contract")) {
            String base = "/rest/tenant/" + tenantId + "/" + path;
            // No entity has id -1, so reading, deleting or updating it must give 404 rather than
            // an empty body or 200.
            json().get(base + "/-1").then().statusCode(404);
            json().delete(base + "/-1").then().statusCode(404);
            json().body(Map.of("id", -1, "version", 0, "name", "Missing")).put(base).then().statusCode(404);
            // An empty name is rejected with 400 before anything is stored.
            json().body(Map.of("name", "")).post(base).then().statusCode(400);
        }
        // The skill made under the first tenant must not show up in the second tenant's list or be
        // readable by its id there.
        json().get("/rest/tenant/" + otherTenantId + "/skill").then().statusCode(200).body("id", not(hasItem(skillId)));
        json().get("/rest/tenant/" + otherTenantId + "/skill/" + skillId).then().statusCode(404);
        // A spot in the other tenant that names the first tenant's skill fails with 404 from a
        // NotFoundException, so cross-tenant references are refused.
        json().body(Map.of("name", "Ward", "requiredSkillSet", List.of(Map.of("id", skillId))))
                .post("/rest/tenant/" + otherTenantId + "/spot").then().statusCode(404)
                .body("exceptionClass", equalTo("javax.ws.rs.NotFoundException"));
    }
}

/*
 * Tests the tenant endpoints: the list, a single tenant, its roster state, the error body for an
 * unknown id and a rejected blank name, then reading and updating the tenant's constraint
 * configuration.
 */
package org.bravotia.employeerostering.service.tenant;

import static org.bravotia.employeerostering.RestSupport.json;
import static org.bravotia.employeerostering.RestSupport.newTenant;
import static org.hamcrest.Matchers.equalTo;
import static org.hamcrest.Matchers.hasItem;

import java.util.Map;

import io.quarkus.test.junit.QuarkusTest;
import org.junit.jupiter.api.Test;

@QuarkusTest
class TenantControllerTest {

    @Test
    void tenantJob() {
        int tenantId = newTenant("Europe/Brussels");
        json().get("/rest/tenant").then().statusCode(200).body("id", hasItem(tenantId));
        // newTenant names the tenant after its zone, and the new roster state has that zone and a
        // seven-day draft.
        json().get("/rest/tenant/" + tenantId).then().statusCode(200).body("name", equalTo("Tenant in Europe/Brussels"));
        json().get("/rest/tenant/" + tenantId + "/roster/state").then().statusCode(200)
                .body("timeZone", equalTo("Europe/Brussels"), "draftLength", equalTo(7));
        // The error body carries the exception class and a message with the id asked for.
        json().get("/rest/tenant/-1").then().statusCode(404)
                .body("exceptionClass", equalTo("javax.ws.rs.NotFoundException"), "exceptionMessage", equalTo("No tenant with id -1"));
        // A name of one space is treated as blank and gives 400.
        json().body(Map.of("tenant", Map.of("name", " "), "timeZone", "UTC", "firstDraftDate", "2027-01-04"))
                .post("/rest/tenant").then().statusCode(400);
    }

    @Test
    void constraintConfigurationJob() {
        String path = "/rest/tenant/" + newTenant("UTC") + "/config/constraint";
        // A new tenant starts with Monday as week start and these default weights.
        Map<String, Object> configuration = json().get(path).then().statusCode(200)
                .body("weekStartDay", equalTo("MONDAY"), "assignEveryShift", equalTo("0hard/1medium/0soft"),
                        "desiredTimeSlot", equalTo("0hard/0medium/10soft"))
                .extract().as(Map.class);
        // The whole configuration read back, with id and version, is sent again with two fields
        // changed, and a later read shows both changes.
        configuration.put("weekStartDay", "SUNDAY");
        configuration.put("requiredSkill", "5hard/0medium/0soft");
        json().body(configuration).put(path).then().statusCode(200);
        json().get(path).then().body("weekStartDay", equalTo("SUNDAY"), "requiredSkill", equalTo("5hard/0medium/0soft"));
        json().get("/rest/tenant/-1/config/constraint").then().statusCode(404);
    }
}

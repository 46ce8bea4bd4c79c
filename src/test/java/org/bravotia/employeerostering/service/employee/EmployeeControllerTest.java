/*
 * Exercises the employee and availability endpoints for a tenant in Tokyo: CRUD, the derived short
 * id and colour, availability times kept in the tenant's zone, and 400 or 404 on bad input. Before
 * each test a new tenant and a contract are made, and the employee helper builds request bodies
 * that refer to them.
 */
package org.bravotia.employeerostering.service.employee;

import static org.bravotia.employeerostering.RestSupport.create;
import static org.bravotia.employeerostering.RestSupport.crud;
import static org.bravotia.employeerostering.RestSupport.json;
import static org.bravotia.employeerostering.RestSupport.newTenant;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.equalTo;
import static org.hamcrest.Matchers.matchesPattern;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.quarkus.test.junit.QuarkusTest;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

@QuarkusTest
class EmployeeControllerTest {

    private int tenantId;
    private String base;
    private Map<String, Object> contract;

    /**
     * Runs before each test, so every test gets its own tenant, path and contract.
     */
    @BeforeEach
    void newTenantInTokyo() {
        tenantId = newTenant("Asia/Tokyo");
        base = "/rest/tenant/" + tenantId + "/employee";
        contract = create(tenantId, "contract", Map.of("name", "Full time"));
    }

    /**
     * Each call creates two new skills, so two employee bodies never share a skill.
     */
    private Map<String, Object> employee(String name) {
        return Map.of("name", name, "contract", contract, "skillProficiencySet",
                List.of(create(tenantId, "skill", Map.of("name", "Nursing")), create(tenantId, "skill", Map.of("name", "Surgery"))));
    }

    @Test
    void employeeJob() {
        // Map.of is immutable, so the body is copied into a HashMap before shortId is added.
        Map<String, Object> body = new HashMap<>(employee("Amy Cole"));
        body.put("shortId", "AMY");
        crud(tenantId, "employee", body, "name", "Amy Cole-Fox");
        // Posting without a shortId still succeeds and returns the nested contract and both skill
        // names.
        json().body(employee("Amy Cole")).post(base).then().statusCode(200)
                .body("contract.name", equalTo("Full time"),
                        "skillProficiencySet.name", containsInAnyOrder("Nursing", "Surgery"));
    }

    @Test
    void derivedShortIdAndColor() {
        // The name has a lower-case start and a double space, and the derived short id is still
        // JVD, one upper-case initial per word; the colour is six upper-case hex digits.
        String color = json().body(employee("jane van  Doe")).post(base).then().statusCode(200)
                .body("shortId", equalTo("JVD"), "color", matchesPattern("#[0-9A-F]{6}")).extract().path("color");
        // Posting the same name again gives the same colour, so the colour follows from the input
        // and is not random.
        json().body(employee("jane van  Doe")).post(base).then().body("color", equalTo(color));
    }

    @Test
    void availabilityJob() {
        Object employeeId = json().body(employee("Amy Cole")).post(base).then().extract().path("id");
        // The times carry no offset and are read in the tenant's zone; the reply echoes them
        // unchanged along with the tenant id.
        Map<String, Object> view = json().body(Map.of("employeeId", employeeId, "startDateTime", "2027-01-05T20:00:00",
                "endDateTime", "2027-01-05T22:00:00", "state", "UNAVAILABLE"))
                .post(base + "/availability").then().statusCode(200)
                .body("startDateTime", equalTo("2027-01-05T20:00:00"), "tenantId", equalTo(tenantId))
                .extract().as(Map.class);
        String one = base + "/availability/" + view.get("id");
        json().get(one).then().statusCode(200).body("endDateTime", equalTo("2027-01-05T22:00:00"));
        // 20:00 in Tokyo is 11:00 UTC: the 5th in the tenant's zone, not the 6th.
        String roster = "/rest/tenant/" + tenantId + "/roster?startDate=";
        // The availability falls on the 5th in Tokyo, so it shows in the window that starts on the
        // 5th and not in the one that starts on the 6th.
        json().get(roster + "2027-01-05&endDate=2027-01-06").then().body("employeeAvailabilityList.startDateTime",
                equalTo(List.of("2027-01-05T20:00:00")));
        json().get(roster + "2027-01-06&endDate=2027-01-07").then().body("employeeAvailabilityList.size()", equalTo(0));
        // The map read back includes id and version, so it can be sent to the update endpoint with
        // only the state changed.
        view.put("state", "DESIRED");
        json().body(view).put(base + "/availability").then().statusCode(200).body("state", equalTo("DESIRED"));
        json().delete(one).then().statusCode(204);
        json().get(one).then().statusCode(404);
    }

    @Test
    void errorPaths() {
        Object employeeId = json().body(employee("Amy Cole")).post(base).then().extract().path("id");
        // A start equal to the end is an empty interval and gives 400.
        json().body(Map.of("employeeId", employeeId, "startDateTime", "2027-01-05T10:00:00", "endDateTime", "2027-01-05T10:00:00"))
                .post(base + "/availability").then().statusCode(400);
        // An unknown employee id gives 404, not 400.
        json().body(Map.of("employeeId", -1, "startDateTime", "2027-01-05T10:00:00", "endDateTime", "2027-01-05T11:00:00"))
                .post(base + "/availability").then().statusCode(404);
        json().get(base + "/-1").then().statusCode(404);
        // A contract id that does not exist, or no contract at all, gives 404.
        json().body(Map.of("name", "Amy Cole", "contract", Map.of("id", -1))).post(base).then().statusCode(404);
        json().body(Map.of("name", "Amy Cole")).post(base).then().statusCode(404);
    }
}

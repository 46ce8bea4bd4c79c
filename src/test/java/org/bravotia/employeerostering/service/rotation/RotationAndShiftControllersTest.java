/*
 * Exercises the rotation and shift endpoints for a tenant in UTC. Before each test a new tenant is
 * made with one spot and one employee on a new contract; the tests cover CRUD, assigning and
 * unassigning an employee, a shift start in the hour that Brussels clocks repeat, and 404s for
 * references that do not exist.
 */
package org.bravotia.employeerostering.service.rotation;

import static org.bravotia.employeerostering.RestSupport.create;
import static org.bravotia.employeerostering.RestSupport.crud;
import static org.bravotia.employeerostering.RestSupport.json;
import static org.bravotia.employeerostering.RestSupport.newTenant;
import static org.hamcrest.Matchers.equalTo;
import static org.hamcrest.Matchers.nullValue;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.quarkus.test.junit.QuarkusTest;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

@QuarkusTest
class RotationAndShiftControllersTest {

    private int tenantId;
    private Map<String, Object> spot;
    private Map<String, Object> employee;

    @BeforeEach
    void newTenantWithSpotAndEmployee() {
        tenantId = newTenant("UTC");
        spot = create(tenantId, "spot", Map.of("name", "Ward"));
        employee = create(tenantId, "employee",
                Map.of("name", "Amy Cole", "contract", create(tenantId, "contract", Map.of("name", "Full time"))));
    }

    @Test
    void rotationJob() {
        // The rotation crosses midnight; the update moves its end from 06:00 to 07:00.
        crud(tenantId, "rotation", Map.of("spot", spot, "startTime", "22:00:00", "endTime", "06:00:00",
                "repeatOnDaySet", List.of("MONDAY", "SUNDAY")), "endTime", "07:00:00");
    }

    @Test
    void shiftJob() {
        Map<String, Object> shift = Map.of("spot", spot, "startDateTime", "2027-01-04T08:00:00Z", "endDateTime", "2027-01-04T16:00:00Z");
        // The shift times are given in UTC with a Z suffix, and the update sets pinnedByUser.
        crud(tenantId, "shift", shift, "pinnedByUser", true);
        // Map.of is immutable, so a copy is made before the employee is added.
        Map<String, Object> assigned = new HashMap<>(shift);
        assigned.put("employee", employee);
        // Updating with employee set to null unassigns the shift.
        crud(tenantId, "shift", assigned, "employee", null);
        // The reply nests the employee and spot as objects, and a body without an employee comes
        // back with employee null.
        json().body(assigned).post("/rest/tenant/" + tenantId + "/shift").then().statusCode(200)
                .body("employee.name", equalTo("Amy Cole"), "spot.name", equalTo("Ward"));
        json().body(shift).post("/rest/tenant/" + tenantId + "/shift").then().statusCode(200).body("employee", nullValue());
    }

    @Test
    void shiftInTheHourThatClocksRepeat() {
        // The tests run in Brussels (see the pom), where 00:30Z on that day is 02:30, an hour before 02:30 comes again.
        String shifts = "/rest/tenant/" + tenantId + "/shift";
        // On this day Brussels clocks fall back from 03:00 summer time to 02:00, so 00:30Z and
        // 01:30Z are both 02:30 local; the stored shift must keep the first one.
        Object id = json().body(Map.of("spot", spot, "startDateTime", "2027-10-31T00:30:00Z", "endDateTime", "2027-10-31T06:00:00Z"))
                .post(shifts).then().statusCode(200).extract().path("id");
        String start = json().get(shifts + "/" + id).then().extract().path("startDateTime");
        // The instants are compared rather than the strings, since the offset in the reply may
        // differ from Z.
        assertEquals(Instant.parse("2027-10-31T00:30:00Z"), OffsetDateTime.parse(start).toInstant());
    }

    @Test
    void missingSpotOrEmployee() {
        String shifts = "/rest/tenant/" + tenantId + "/shift";
        // A reference with id -1 matches nothing, so a missing spot or employee in a shift, and a
        // missing spot in a rotation, each give 404.
        Map<String, Object> missing = Map.of("id", -1);
        json().body(Map.of("spot", missing, "startDateTime", "2027-01-04T08:00:00Z", "endDateTime", "2027-01-04T16:00:00Z"))
                .post(shifts).then().statusCode(404);
        json().body(Map.of("spot", spot, "employee", missing, "startDateTime", "2027-01-04T08:00:00Z",
                "endDateTime", "2027-01-04T16:00:00Z")).post(shifts).then().statusCode(404);
        json().body(Map.of("spot", missing, "startTime", "08:00:00", "endTime", "16:00:00"))
                .post("/rest/tenant/" + tenantId + "/rotation").then().statusCode(404);
    }
}

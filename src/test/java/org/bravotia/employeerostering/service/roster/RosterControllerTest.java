/*
 * Tests roster operations for a tenant in Brussels: provisioning shifts from rotations, viewing a
 * date window with its score, solving, saving a solution while the user edits shifts, and
 * publishing. Spots and rotations are built through the helpers; the injected controller is called
 * directly to load a roster and save assignments outside the REST layer.
 */
package org.bravotia.employeerostering.service.roster;

import static org.bravotia.employeerostering.RestSupport.awaitNotSolving;
import static org.bravotia.employeerostering.RestSupport.create;
import static org.bravotia.employeerostering.RestSupport.json;
import static org.bravotia.employeerostering.RestSupport.newTenant;
import static org.hamcrest.Matchers.equalTo;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import io.quarkus.test.junit.QuarkusTest;
import io.restassured.path.json.JsonPath;
import org.bravotia.employeerostering.domain.roster.Roster;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

@QuarkusTest
class RosterControllerTest {

    /**
     * Used directly so that a roster can be loaded, then saved after later REST edits, as a solver
     * run would do.
     */
    @Inject
    RosterController rosterController;

    private int tenantId;
    private String roster;

    @BeforeEach
    void newTenantInBrussels() {
        tenantId = newTenant("Europe/Brussels");
        roster = "/rest/tenant/" + tenantId + "/roster";
    }

    private Map<String, Object> spotNeeding(Map<String, Object> skill, String name) {
        return create(tenantId, "spot", Map.of("name", name, "requiredSkillSet", List.of(skill)));
    }

    /**
     * Creates a rotation on the spot that repeats on the given weekdays between the given local
     * times.
     */
    private void bucket(Map<String, Object> spot, String start, String end, String... days) {
        create(tenantId, "rotation", Map.of("spot", spot, "startTime", start, "endTime", end, "repeatOnDaySet", List.of(days)));
    }

    @Test
    void provisionThenView() {
        Map<String, Object> ward = spotNeeding(create(tenantId, "skill", Map.of("name", "Nursing")), "Ward");
        bucket(ward, "08:00:00", "16:00:00", "MONDAY", "WEDNESDAY");
        // The end is before the start, so this shift runs past midnight into the next day.
        bucket(ward, "22:00:00", "06:00:00", "SUNDAY");
        // Provisioning from the 3rd to the 7th gives Sunday's night shift and the Monday and
        // Wednesday day shifts in start order, at Brussels winter offset +01:00; the night shift
        // ends at 06:00 the next day.
        json().post(roster + "/provision?startDate=2027-01-03&endDate=2027-01-07").then().statusCode(200)
                .body("startDateTime", equalTo(List.of("2027-01-03T22:00:00+01:00", "2027-01-04T08:00:00+01:00",
                        "2027-01-06T08:00:00+01:00")))
                .body("endDateTime[0]", equalTo("2027-01-04T06:00:00+01:00"));
        // The window from the 4th to the 5th picks up the Sunday night shift because it ends on
        // Monday morning.
        JsonPath view = json().get(roster + "?startDate=2027-01-04&endDate=2027-01-05").then().statusCode(200)
                .body("rosterState.tenantId", equalTo(tenantId)).extract().jsonPath();
        // The night shift from Sunday overlaps Monday; Wednesday's does not.
        assertEquals(2, view.getList("shiftList").size());
        assertEquals("0hard/-3medium/0soft", view.getString("score"));
        // A missing endDate gives 400, and so does a date that cannot be parsed.
        json().post(roster + "/provision?startDate=2027-01-04").then().statusCode(400);
        json().get(roster + "?startDate=4 January&endDate=2027-01-05").then().statusCode(400);
    }

    @Test
    void solveCoversTheDraft() throws InterruptedException {
        Map<String, Object> nursing = create(tenantId, "skill", Map.of("name", "Nursing"));
        Map<String, Object> surgery = create(tenantId, "skill", Map.of("name", "Surgery"));
        // One employee per skill, each limited to 480 minutes a day, so each can cover one
        // eight-hour shift a day.
        Map<String, Object> contract = create(tenantId, "contract", Map.of("name", "Limited", "maximumMinutesPerDay", 480));
        for (Map<String, Object> skill : List.of(nursing, surgery)) {
            create(tenantId, "employee", Map.of("name", "Employee " + skill.get("id"), "contract", contract,
                    "skillProficiencySet", List.of(skill)));
        }
        bucket(spotNeeding(nursing, "Ward"), "08:00:00", "16:00:00", "MONDAY", "TUESDAY", "SUNDAY");
        bucket(spotNeeding(surgery, "Theatre"), "09:00:00", "17:00:00", "MONDAY", "TUESDAY");
        // Sunday the 3rd comes before the draft, and one draft shift is pinned by the user.
        List<Map<String, Object>> shifts = json().post(roster + "/provision?startDate=2027-01-03&endDate=2027-01-06")
                .then().extract().jsonPath().getList("$");
        // Sunday's shift starts first, so index 1 is a draft shift; pinning it should keep the
        // solver from assigning it.
        Map<String, Object> pinned = shifts.get(1);
        pinned.put("pinnedByUser", true);
        json().body(pinned).put("/rest/tenant/" + tenantId + "/shift").then().statusCode(200);

        json().post(roster + "/solve").then().statusCode(204);
        awaitNotSolving(roster);
        JsonPath view = json().get(roster + "?startDate=2027-01-03&endDate=2027-01-06").then().extract().jsonPath();
        // The -2medium matches the two shifts that the loop below expects to stay unassigned.
        assertEquals("0hard/-2medium/0soft", view.getString("score"));
        for (Map<String, Object> shift : view.<Map<String, Object>>getList("shiftList")) {
            boolean unassigned = shift.get("employee") == null;
            // A shift is in the draft when its start string is not on the 3rd; the strings carry
            // the tenant's local date.
            boolean draftAndNotPinned = !shift.get("startDateTime").toString().startsWith("2027-01-03")
                    && !shift.get("id").equals(pinned.get("id"));
            // A shift must have an employee exactly when it is in the draft and not pinned by the
            // user.
            assertEquals(draftAndNotPinned, !unassigned, shift.toString());
            if (!unassigned) {
                // The employee's printed map includes its skills, so a Ward shift must go to the
                // Nursing employee and a Theatre shift to the Surgery employee.
                assertTrue(shift.get("employee").toString().contains(shift.get("spot").toString()
                        .contains("Ward") ? "Nursing" : "Surgery"), shift.toString());
            }
        }
    }

    @Test
    void savingAssignmentsKeepsPinnedShifts() {
        Map<String, Object> nursing = create(tenantId, "skill", Map.of("name", "Nursing"));
        Map<String, Object> employee = create(tenantId, "employee", Map.of("name", "Amy Cole",
                "contract", create(tenantId, "contract", Map.of("name", "Any")), "skillProficiencySet", List.of(nursing)));
        bucket(spotNeeding(nursing, "Ward"), "08:00:00", "16:00:00", "SUNDAY", "MONDAY");
        List<Map<String, Object>> shifts = json().post(roster + "/provision?startDate=2027-01-03&endDate=2027-01-05")
                .then().extract().jsonPath().getList("$");
        // This snapshot has no assignments; the edits below happen after it was taken.
        Roster solved = rosterController.loadRoster(tenantId);
        // While the solver runs, the user assigns the published Sunday shift and pins the draft Monday shift.
        for (Map<String, Object> shift : shifts) {
            shift.put("employee", employee);
            // Both shifts get the employee, but only the Monday draft shift is pinned by the user.
            shift.put("pinnedByUser", shift.get("startDateTime").toString().startsWith("2027-01-04"));
            json().body(shift).put("/rest/tenant/" + tenantId + "/shift").then().statusCode(200);
        }
        // Saving the stale snapshot must keep both assignments: Sunday's shift is outside the
        // draft and Monday's is pinned.
        rosterController.saveAssignments(solved);
        json().get("/rest/tenant/" + tenantId + "/shift").then().body("employee.id", equalTo(List.of(
                employee.get("id"), employee.get("id"))));
    }

    @Test
    void publishMovesTheDraft() {
        // Publishing returns the new state with firstDraftDate on the 11th, and reading the state
        // shows the same date.
        json().post(roster + "/publish").then().statusCode(200).body("firstDraftDate", equalTo("2027-01-11"));
        json().get(roster + "/state").then().body("firstDraftDate", equalTo("2027-01-11"));
        // An unknown tenant gives 404.
        json().post("/rest/tenant/-1/roster/publish").then().statusCode(404);
    }
}

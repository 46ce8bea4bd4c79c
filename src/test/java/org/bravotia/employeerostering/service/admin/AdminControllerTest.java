/*
 * Checks the admin reset: it drops existing tenants, rebuilds one demo tenant whose draft starts
 * next Monday in the system zone, and gives a demo roster that solves without hard breaks. Both
 * tests reset first, because demoTenantId only succeeds when the demo tenant is the sole tenant.
 */
package org.bravotia.employeerostering.service.admin;

import static org.bravotia.employeerostering.RestSupport.awaitNotSolving;
import static org.bravotia.employeerostering.RestSupport.json;
import static org.bravotia.employeerostering.RestSupport.newTenant;
import static org.hamcrest.Matchers.equalTo;
import static org.hamcrest.Matchers.hasSize;
import static org.hamcrest.Matchers.startsWith;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.List;

import io.quarkus.test.junit.QuarkusTest;
import org.junit.jupiter.api.Test;

@QuarkusTest
class AdminControllerTest {

    /**
     * Asserts that the tenant list holds only the demo tenant, then reads that tenant's id, so a
     * reset must come first.
     */
    private static int demoTenantId() {
        json().get("/rest/tenant").then().body("name", equalTo(List.of("Demo hospital")));
        return json().get("/rest/tenant").then().extract().path("[0].id");
    }

    @Test
    void resetJob() {
        // This extra tenant must be gone after the reset, or the single-name check in demoTenantId
        // fails.
        newTenant("UTC");
        json().post("/rest/admin/reset").then().statusCode(204);
        int tenantId = demoTenantId();
        // TemporalAdjusters.next is strictly after today, so on a Monday this gives the Monday a
        // week later.
        LocalDate nextMonday = LocalDate.now(ZoneId.systemDefault()).with(TemporalAdjusters.next(DayOfWeek.MONDAY));
        String base = "/rest/tenant/" + tenantId;
        json().get(base + "/roster/state").then().body("firstDraftDate", equalTo(nextMonday.toString()),
                "timeZone", equalTo(ZoneId.systemDefault().getId()));
        json().get(base + "/employee").then().body("$", hasSize(10));
        // The window spans the week before and the week after the first draft date and must hold
        // 64 shifts and 3 availabilities.
        json().get(base + "/roster?startDate=" + nextMonday.minusDays(7) + "&endDate=" + nextMonday.plusDays(7))
                .then().body("shiftList", hasSize(64), "employeeAvailabilityList", hasSize(3));
    }

    @Test
    void demoRosterSolvesWithoutHardBreak() throws InterruptedException {
        json().post("/rest/admin/reset").then().statusCode(204);
        String roster = "/rest/tenant/" + demoTenantId() + "/roster";
        // Solve answers 204 at once; awaitNotSolving waits for the run to end before the score is
        // read.
        json().post(roster + "/solve").then().statusCode(204);
        awaitNotSolving(roster);
        LocalDate today = LocalDate.now();
        // The published week's shifts stay unassigned; every draft shift gets an employee.
        json().get(roster + "?startDate=" + today.minusDays(30) + "&endDate=" + today.plusDays(30)).then()
                .body("score", startsWith("0hard/-32medium/"));
    }
}

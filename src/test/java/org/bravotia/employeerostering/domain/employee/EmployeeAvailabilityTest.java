/*
 * Tests EmployeeAvailability: when its interval counts as valid, how inTimeZone moves it to
 * another zone's offsets, and how it converts to and from EmployeeAvailabilityView, whose times
 * are local to a given zone.
 */
package org.bravotia.employeerostering.domain.employee;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;

import org.bravotia.employeerostering.domain.employee.view.EmployeeAvailabilityView;
import org.junit.jupiter.api.Test;

class EmployeeAvailabilityTest {

    private static final OffsetDateTime NINE = OffsetDateTime.of(2027, 1, 4, 9, 0, 0, 0, ZoneOffset.UTC);
    /**
     * JUnit makes a new test instance for each method by default, so the setId in
     * viewRoundTripInAZone does not carry over into other tests.
     */
    private final Employee employee = new Employee(1, "Amy Cole", null, null);

    @Test
    void isValid() {
        // Valid only when both ends are set and the end comes strictly after the start; equal,
        // reversed or missing ends fail.
        assertTrue(new EmployeeAvailability(1, employee, NINE, NINE.plusHours(1)).isValid());
        assertFalse(new EmployeeAvailability(1, employee, NINE, NINE).isValid());
        assertFalse(new EmployeeAvailability(1, employee, NINE, NINE.minusHours(1)).isValid());
        assertFalse(new EmployeeAvailability(1, employee, null, NINE).isValid());
        assertFalse(new EmployeeAvailability(1, employee, NINE, null).isValid());
    }

    @Test
    void inTimeZoneKeepsTheInstants() {
        EmployeeAvailability availability = new EmployeeAvailability(1, employee, NINE, NINE.plusHours(2));
        availability.setId(7L);
        availability.setState(EmployeeAvailabilityState.UNDESIRED);
        EmployeeAvailability tokyo = availability.inTimeZone(ZoneId.of("Asia/Tokyo"));
        // 09:00 UTC is 18:00 at +09:00, and equals here also checks that the offset became
        // Tokyo's.
        assertEquals(OffsetDateTime.of(2027, 1, 4, 18, 0, 0, 0, ZoneOffset.ofHours(9)), tokyo.getStartDateTime());
        // isEqual compares instants only, so this holds whatever offset the end carries.
        assertTrue(tokyo.getEndDateTime().isEqual(NINE.plusHours(2)));
        assertEquals(Duration.ofHours(2), tokyo.getDuration());
        assertEquals(7L, tokyo.getId());
        assertEquals(EmployeeAvailabilityState.UNDESIRED, tokyo.getState());
    }

    @Test
    void viewRoundTripInAZone() {
        // Gives the employee id 3, the id the view names and the one expected back at the end.
        employee.setId(3L);
        ZoneId newYork = ZoneId.of("America/New_York");
        EmployeeAvailabilityView view = new EmployeeAvailabilityView();
        view.setTenantId(1);
        view.setEmployeeId(3L);
        view.setStartDateTime(LocalDateTime.of(2027, 3, 14, 1, 0));
        view.setEndDateTime(LocalDateTime.of(2027, 3, 14, 5, 0));
        view.setState(EmployeeAvailabilityState.DESIRED);
        EmployeeAvailability availability = new EmployeeAvailability(newYork, view, employee);
        // Daylight saving time starts at 2:00 that night: four local hours are three real ones.
        assertEquals(OffsetDateTime.of(2027, 3, 14, 1, 0, 0, 0, ZoneOffset.ofHours(-5)), availability.getStartDateTime());
        assertEquals(Duration.ofHours(3), availability.getDuration());
        // Converting back to New York restores the same 01:00 and 05:00 wall times across the
        // daylight-saving gap.
        EmployeeAvailabilityView back = new EmployeeAvailabilityView(newYork, availability);
        assertEquals(view.getStartDateTime(), back.getStartDateTime());
        assertEquals(view.getEndDateTime(), back.getEndDateTime());
        assertEquals(3L, back.getEmployeeId());
        assertEquals(EmployeeAvailabilityState.DESIRED, back.getState());
        // 01:00 at -05:00 is 06:00 UTC, which reads as 15:00 in Tokyo at +09:00.
        assertEquals(LocalDateTime.of(2027, 3, 14, 15, 0),
                new EmployeeAvailabilityView(ZoneId.of("Asia/Tokyo"), availability).getStartDateTime());
    }
}

/*
 * Checks single constraints of RosterConstraintProvider with ConstraintVerifier, building each
 * scenario from shared fixtures: one skill, a spot requiring it, a contract, a nurse holding the
 * skill and a clerk without it. Shifts and availabilities are placed by hours after Monday
 * midnight UTC. Each test passes only the facts a constraint reads, then asserts that constraint's
 * total penalty or reward.
 */
package org.bravotia.employeerostering.domain.roster;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.Set;

import org.bravotia.employeerostering.domain.common.AbstractPersistable;
import org.bravotia.employeerostering.domain.contract.Contract;
import org.bravotia.employeerostering.domain.employee.Employee;
import org.bravotia.employeerostering.domain.employee.EmployeeAvailability;
import org.bravotia.employeerostering.domain.employee.EmployeeAvailabilityState;
import org.bravotia.employeerostering.domain.shift.Shift;
import org.bravotia.employeerostering.domain.skill.Skill;
import org.bravotia.employeerostering.domain.spot.Spot;
import org.bravotia.employeerostering.domain.tenant.RosterConstraintConfiguration;
import org.junit.jupiter.api.Test;
import org.optaplanner.test.api.score.stream.ConstraintVerifier;

class RosterConstraintProviderTest {

    private static final OffsetDateTime MONDAY = OffsetDateTime.of(2027, 1, 4, 0, 0, 0, 0, ZoneOffset.UTC);

    /**
     * Built from the provider, the Roster solution class and Shift as the planning entity.
     */
    private final ConstraintVerifier<RosterConstraintProvider, Roster> verifier =
            ConstraintVerifier.build(new RosterConstraintProvider(), Roster.class, Shift.class);
    private final RosterState rosterState = new RosterState(1, null, "UTC", LocalDate.of(2027, 1, 4), 7, 7);
    private final RosterConstraintConfiguration configuration = new RosterConstraintConfiguration(1);
    private final Skill skill = withId(new Skill(1, "Nursing"), 1);
    private final Spot spot = withId(new Spot(1, "Ward", Set.of(skill)), 2);
    /**
     * The tests below show 600 acting as a daily limit and 1000 as a weekly limit, both in
     * minutes.
     */
    private final Contract contract = withId(new Contract(1, "Limited", 600, 1000), 3);
    private final Employee nurse = withId(new Employee(1, "Amy Cole", contract, Set.of(skill)), 4);
    private final Employee clerk = withId(new Employee(1, "Bob Dee", contract, Set.of()), 5);
    /**
     * Starts above the fixed ids 1 to 5, so generated shifts and availabilities never share an id
     * with the fixtures.
     */
    private long nextId = 10;

    /**
     * Sets the id and returns the same entity, so an entity can be built and given its id in one
     * expression.
     */
    private static <T extends AbstractPersistable> T withId(T entity, long id) {
        entity.setId(id);
        return entity;
    }

    /** A shift from the given hour after Monday midnight, lasting the given hours. */
    private Shift shift(Employee employee, int startHour, int hours) {
        Shift shift = withId(new Shift(1, spot, MONDAY.plusHours(startHour), MONDAY.plusHours(startHour + hours)), nextId++);
        shift.setEmployee(employee);
        return shift;
    }

    private EmployeeAvailability availability(EmployeeAvailabilityState state, int startHour, int hours) {
        EmployeeAvailability availability = withId(new EmployeeAvailability(1, nurse, MONDAY.plusHours(startHour),
                MONDAY.plusHours(startHour + hours)), nextId++);
        availability.setState(state);
        return availability;
    }

    @Test
    void requiredSkill() {
        // The clerk lacks the spot's Nursing skill, which gives one penalty; the nurse has it, and
        // the unassigned shift is not penalized.
        verifier.verifyThat(RosterConstraintProvider::requiredSkill).given(shift(clerk, 8, 8)).penalizesBy(1);
        verifier.verifyThat(RosterConstraintProvider::requiredSkill).given(shift(nurse, 8, 8), shift(null, 8, 8)).penalizesBy(0);
    }

    @Test
    void timeSlots() {
        // The shift runs from 08:00 to 16:00: the unavailable slot from 15 to 17 overlaps it, the
        // undesired slot from 16 to 24 only touches its end, and the desired slot from 0 to 9
        // overlaps it from 08 to 09.
        Object[] facts = {shift(nurse, 8, 8), availability(EmployeeAvailabilityState.UNAVAILABLE, 15, 2),
                availability(EmployeeAvailabilityState.UNDESIRED, 16, 8), availability(EmployeeAvailabilityState.DESIRED, 0, 9)};
        verifier.verifyThat(RosterConstraintProvider::unavailableTimeSlot).given(facts).penalizesBy(1);
        verifier.verifyThat(RosterConstraintProvider::undesiredTimeSlot).given(facts).penalizesBy(0);
        verifier.verifyThat(RosterConstraintProvider::desiredTimeSlot).given(facts).rewardsWith(1);
    }

    @Test
    void noOverlappingShifts() {
        // The nurse's shifts from 08 to 16 and from 15 to 23 overlap, while the clerk's shift is
        // separate; in the second case the two shifts only touch at 16:00 and draw no penalty.
        verifier.verifyThat(RosterConstraintProvider::noOverlappingShifts)
                .given(shift(nurse, 8, 8), shift(nurse, 15, 8), shift(clerk, 8, 8)).penalizesBy(1);
        verifier.verifyThat(RosterConstraintProvider::noOverlappingShifts)
                .given(shift(nurse, 8, 8), shift(nurse, 16, 8)).penalizesBy(0);
    }

    @Test
    void dailyMinutes() {
        // Monday holds 6 h + 6 h = 720 minutes, which is 120 over 600; split over Monday and
        // Tuesday, each day has 360 minutes and nothing is penalized.
        verifier.verifyThat(RosterConstraintProvider::dailyMinutes)
                .given(rosterState, shift(nurse, 0, 6), shift(nurse, 12, 6)).penalizesBy(120);
        verifier.verifyThat(RosterConstraintProvider::dailyMinutes)
                .given(rosterState, shift(nurse, 12, 6), shift(nurse, 24, 6)).penalizesBy(0);
    }

    @Test
    void weeklyMinutes() {
        // Monday to Wednesday sums 8 + 8 + 2 h = 1080 minutes, which is 80 over 1000.
        verifier.verifyThat(RosterConstraintProvider::weeklyMinutes)
                .given(rosterState, configuration, shift(nurse, 0, 8), shift(nurse, 24, 8), shift(nurse, 48, 2))
                .penalizesBy(80);
        // With weeks starting on Tuesday, the Monday shift falls in the previous week, leaving 600
        // minutes for Tuesday and Wednesday.
        configuration.setWeekStartDay(DayOfWeek.TUESDAY);
        verifier.verifyThat(RosterConstraintProvider::weeklyMinutes)
                .given(rosterState, configuration, shift(nurse, 0, 8), shift(nurse, 24, 8), shift(nurse, 48, 2))
                .penalizesBy(0);
    }

    @Test
    void assignEveryShift() {
        // Only the shift with no employee is penalized.
        verifier.verifyThat(RosterConstraintProvider::assignEveryShift).given(shift(null, 0, 8), shift(nurse, 8, 8)).penalizesBy(1);
    }
}

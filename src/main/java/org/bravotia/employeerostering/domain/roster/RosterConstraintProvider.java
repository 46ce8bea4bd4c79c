/*
 * Defines the roster's scoring rules as constraint streams over shifts, availabilities and the
 * roster state. Most rules start from assignedShifts, so they judge only shifts with an employee,
 * while assignEveryShift counts the others. The three time-slot rules share one join of shifts
 * with overlapping availabilities of the same employee. The two minute caps group shift minutes by
 * employee and by the date each shift starts in the tenant's zone.
 */
package org.bravotia.employeerostering.domain.roster;

import static org.bravotia.employeerostering.domain.tenant.RosterConstraintConfiguration.*;

import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;

import org.bravotia.employeerostering.domain.employee.EmployeeAvailability;
import org.bravotia.employeerostering.domain.employee.EmployeeAvailabilityState;
import org.bravotia.employeerostering.domain.shift.Shift;
import org.bravotia.employeerostering.domain.tenant.RosterConstraintConfiguration;
import org.optaplanner.core.api.score.stream.Constraint;
import org.optaplanner.core.api.score.stream.ConstraintCollectors;
import org.optaplanner.core.api.score.stream.ConstraintFactory;
import org.optaplanner.core.api.score.stream.ConstraintProvider;
import org.optaplanner.core.api.score.stream.Joiners;
import org.optaplanner.core.api.score.stream.bi.BiConstraintStream;
import org.optaplanner.core.api.score.stream.uni.UniConstraintStream;

/** The roster's constraints; each weight comes from the tenant's RosterConstraintConfiguration. */
public class RosterConstraintProvider implements ConstraintProvider {

    @Override
    public Constraint[] defineConstraints(ConstraintFactory constraintFactory) {
        // The order here does not change the score, since each constraint's result is added
        // independently.
        return new Constraint[] {
                requiredSkill(constraintFactory),
                unavailableTimeSlot(constraintFactory),
                noOverlappingShifts(constraintFactory),
                dailyMinutes(constraintFactory),
                weeklyMinutes(constraintFactory),
                assignEveryShift(constraintFactory),
                undesiredTimeSlot(constraintFactory),
                desiredTimeSlot(constraintFactory)
        };
    }

    private static UniConstraintStream<Shift> assignedShifts(ConstraintFactory constraintFactory) {
        // Drops unassigned shifts so that later steps can dereference the employee.
        return constraintFactory.from(Shift.class).filter(shift -> shift.getEmployee() != null);
    }

    Constraint requiredSkill(ConstraintFactory constraintFactory) {
        // An empty required skill set always passes, since containsAll of nothing is true. A shift
        // missing two skills is penalized once, not twice.
        return assignedShifts(constraintFactory)
                .filter(shift -> !shift.getEmployee().getSkillProficiencySet().containsAll(shift.getSpot().getRequiredSkillSet()))
                .penalizeConfigurable(REQUIRED_SKILL);
    }

    Constraint unavailableTimeSlot(ConstraintFactory constraintFactory) {
        return timeSlot(constraintFactory, EmployeeAvailabilityState.UNAVAILABLE).penalizeConfigurable(UNAVAILABLE_TIME_SLOT);
    }

    Constraint undesiredTimeSlot(ConstraintFactory constraintFactory) {
        return timeSlot(constraintFactory, EmployeeAvailabilityState.UNDESIRED).penalizeConfigurable(UNDESIRED_TIME_SLOT);
    }

    Constraint desiredTimeSlot(ConstraintFactory constraintFactory) {
        return timeSlot(constraintFactory, EmployeeAvailabilityState.DESIRED).rewardConfigurable(DESIRED_TIME_SLOT);
    }

    /** An assigned shift that overlaps an availability of its employee in the given state. */
    private static BiConstraintStream<Shift, EmployeeAvailability> timeSlot(ConstraintFactory constraintFactory,
            EmployeeAvailabilityState state) {
        // Overlap is strict, so a shift ending at 17:00 does not match an availability starting at
        // 17:00. A shift that overlaps two matching availabilities forms two pairs and is scored
        // twice.
        return assignedShifts(constraintFactory)
                .join(constraintFactory.from(EmployeeAvailability.class).filter(availability -> availability.getState() == state),
                        Joiners.equal(Shift::getEmployee, EmployeeAvailability::getEmployee),
                        Joiners.overlapping(Shift::getStartDateTime, Shift::getEndDateTime,
                                EmployeeAvailability::getStartDateTime, EmployeeAvailability::getEndDateTime));
    }

    Constraint noOverlappingShifts(ConstraintFactory constraintFactory) {
        // lessThan on the id lists each overlapping pair once and never pairs a shift with itself,
        // so three mutually overlapping shifts give three penalties.
        return assignedShifts(constraintFactory)
                .join(assignedShifts(constraintFactory), Joiners.lessThan(Shift::getId),
                        Joiners.equal(Shift::getEmployee),
                        Joiners.overlapping(Shift::getStartDateTime, Shift::getEndDateTime))
                .penalizeConfigurable(NO_OVERLAPPING_SHIFTS);
    }

    /** Minutes beyond the contract's daily maximum, per employee and day of the shifts' starts. */
    Constraint dailyMinutes(ConstraintFactory constraintFactory) {
        // A shift counts wholly toward the day it starts, even when it runs past midnight. With a
        // 480-minute cap and shifts of 300 and 240 minutes that day, the sum is 540 and the
        // penalty is the weight times 60. A null cap skips the check.
        return assignedShifts(constraintFactory)
                .join(RosterState.class)
                .groupBy((shift, rosterState) -> shift.getEmployee(),
                        (shift, rosterState) -> startDate(shift, rosterState),
                        ConstraintCollectors.sumLong((shift, rosterState) -> shift.lengthInMinutes()))
                .filter((employee, date, minutes) -> employee.getContract().getMaximumMinutesPerDay() != null
                        && minutes > employee.getContract().getMaximumMinutesPerDay())
                .penalizeConfigurableLong(DAILY_MINUTES,
                        (employee, date, minutes) -> minutes - employee.getContract().getMaximumMinutesPerDay());
    }

    /** Minutes beyond the contract's weekly maximum, per employee and week (from the configured start day). */
    Constraint weeklyMinutes(ConstraintFactory constraintFactory) {
        // The week key is the configured start day on or before the shift's local start date, so
        // with Monday as the start day every shift from Monday to Sunday shares one key. A
        // 2400-minute cap against 2520 summed minutes gives a match weight of 120.
        return assignedShifts(constraintFactory)
                .join(RosterState.class)
                .join(RosterConstraintConfiguration.class)
                .groupBy((shift, rosterState, configuration) -> shift.getEmployee(),
                        (shift, rosterState, configuration) -> startDate(shift, rosterState)
                                .with(TemporalAdjusters.previousOrSame(configuration.getWeekStartDay())),
                        ConstraintCollectors.sumLong((shift, rosterState, configuration) -> shift.lengthInMinutes()))
                .filter((employee, week, minutes) -> employee.getContract().getMaximumMinutesPerWeek() != null
                        && minutes > employee.getContract().getMaximumMinutesPerWeek())
                .penalizeConfigurableLong(WEEKLY_MINUTES,
                        (employee, week, minutes) -> minutes - employee.getContract().getMaximumMinutesPerWeek());
    }

    Constraint assignEveryShift(ConstraintFactory constraintFactory) {
        // fromUnfiltered keeps shifts whose employee variable is null, which are the ones this
        // rule counts, and each one costs the configured weight once.
        return constraintFactory.fromUnfiltered(Shift.class)
                .filter(shift -> shift.getEmployee() == null)
                .penalizeConfigurable(ASSIGN_EVERY_SHIFT);
    }

    private static LocalDate startDate(Shift shift, RosterState rosterState) {
        // The date is taken in the tenant zone, not from the stored offset, so a start of
        // 23:30+00:00 in a +02:00 zone falls on the next day at 01:30.
        return shift.getStartDateTime().atZoneSameInstant(rosterState.toZoneId()).toLocalDate();
    }
}

/*
 * Holds one tenant's constraint weights and week start day as a persisted entity that OptaPlanner
 * reads as the constraint configuration of a planning problem. Each weight field is tied by its
 * name constant to the constraint of that name in CONSTRAINT_PACKAGE. A JPA converter stores each
 * three-level score as one column value. The defaults put five rules on the hard level, shift
 * assignment on the medium level and the two time-slot preferences on the soft level, so any hard
 * break outweighs every medium or soft total.
 */
package org.bravotia.employeerostering.domain.tenant;

import java.time.DayOfWeek;

import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;

import org.bravotia.employeerostering.domain.common.AbstractPersistable;
import org.optaplanner.core.api.domain.constraintweight.ConstraintConfiguration;
import org.optaplanner.core.api.domain.constraintweight.ConstraintWeight;
import org.optaplanner.core.api.score.buildin.hardmediumsoftlong.HardMediumSoftLongScore;
import org.optaplanner.persistence.jpa.api.score.buildin.hardmediumsoftlong.HardMediumSoftLongScoreConverter;

@Entity
@ConstraintConfiguration(constraintPackage = RosterConstraintConfiguration.CONSTRAINT_PACKAGE)
public class RosterConstraintConfiguration extends AbstractPersistable {

    /**
     * Must equal the package of the constraints these weights apply to, because OptaPlanner
     * matches a weight by this package together with the constraint name.
     */
    public static final String CONSTRAINT_PACKAGE = "org.bravotia.employeerostering.domain.roster";
    /**
     * Each name is the key a constraint's weight is looked up by, so it must match that
     * constraint's own name exactly.
     */
    public static final String REQUIRED_SKILL = "Required skill for a shift";
    public static final String UNAVAILABLE_TIME_SLOT = "Unavailable time slot for an employee";
    public static final String NO_OVERLAPPING_SHIFTS = "No overlapping shifts";
    public static final String DAILY_MINUTES = "Daily minutes must not exceed contract maximum";
    public static final String WEEKLY_MINUTES = "Weekly minutes must not exceed contract maximum";
    public static final String ASSIGN_EVERY_SHIFT = "Assign every shift";
    public static final String UNDESIRED_TIME_SLOT = "Undesired time slot for an employee";
    public static final String DESIRED_TIME_SLOT = "Desired time slot for an employee";

    /**
     * Stored by enum name, such as MONDAY, so the column does not depend on the order of the
     * DayOfWeek constants; a new configuration starts on Monday.
     */
    @Enumerated(EnumType.STRING)
    private DayOfWeek weekStartDay = DayOfWeek.MONDAY;

    /**
     * Each match the constraint reports is multiplied by this weight, so with hard 1 a match costs
     * one hard point; a weight of zero turns the constraint off.
     */
    @ConstraintWeight(REQUIRED_SKILL)
    @Convert(converter = HardMediumSoftLongScoreConverter.class)
    private HardMediumSoftLongScore requiredSkill = HardMediumSoftLongScore.ofHard(1);

    @ConstraintWeight(UNAVAILABLE_TIME_SLOT)
    @Convert(converter = HardMediumSoftLongScoreConverter.class)
    private HardMediumSoftLongScore unavailableTimeSlot = HardMediumSoftLongScore.ofHard(1);

    @ConstraintWeight(NO_OVERLAPPING_SHIFTS)
    @Convert(converter = HardMediumSoftLongScoreConverter.class)
    private HardMediumSoftLongScore noOverlappingShifts = HardMediumSoftLongScore.ofHard(1);

    @ConstraintWeight(DAILY_MINUTES)
    @Convert(converter = HardMediumSoftLongScoreConverter.class)
    private HardMediumSoftLongScore dailyMinutes = HardMediumSoftLongScore.ofHard(1);

    @ConstraintWeight(WEEKLY_MINUTES)
    @Convert(converter = HardMediumSoftLongScoreConverter.class)
    private HardMediumSoftLongScore weeklyMinutes = HardMediumSoftLongScore.ofHard(1);

    /**
     * One unassigned shift, scored 0hard/-1medium/0soft, still loses to a roster with every shift
     * assigned and a soft total of -1000. It beats any roster with a hard break.
     */
    @ConstraintWeight(ASSIGN_EVERY_SHIFT)
    @Convert(converter = HardMediumSoftLongScoreConverter.class)
    private HardMediumSoftLongScore assignEveryShift = HardMediumSoftLongScore.ofMedium(1);

    /**
     * Twice the desired-slot weight, so one undesired match weighs as much as two desired ones on
     * the soft level.
     */
    @ConstraintWeight(UNDESIRED_TIME_SLOT)
    @Convert(converter = HardMediumSoftLongScoreConverter.class)
    private HardMediumSoftLongScore undesiredTimeSlot = HardMediumSoftLongScore.ofSoft(20);

    @ConstraintWeight(DESIRED_TIME_SLOT)
    @Convert(converter = HardMediumSoftLongScoreConverter.class)
    private HardMediumSoftLongScore desiredTimeSlot = HardMediumSoftLongScore.ofSoft(10);

    /**
     * No-argument constructor for JPA; the field initialisers still set the default weights before
     * stored values are filled in.
     */
    public RosterConstraintConfiguration() {
    }

    /**
     * Ties the configuration to a tenant and keeps every default weight.
     */
    public RosterConstraintConfiguration(Integer tenantId) {
        super(tenantId);
    }

    public DayOfWeek getWeekStartDay() {
        return weekStartDay;
    }

    public void setWeekStartDay(DayOfWeek weekStartDay) {
        this.weekStartDay = weekStartDay;
    }

    public HardMediumSoftLongScore getRequiredSkill() {
        return requiredSkill;
    }

    /**
     * Replaces the level as well as the amount: ofSoft(5) here would let the solver break the
     * skill rule whenever that saves a medium or hard point.
     */
    public void setRequiredSkill(HardMediumSoftLongScore requiredSkill) {
        this.requiredSkill = requiredSkill;
    }

    public HardMediumSoftLongScore getUnavailableTimeSlot() {
        return unavailableTimeSlot;
    }

    public void setUnavailableTimeSlot(HardMediumSoftLongScore unavailableTimeSlot) {
        this.unavailableTimeSlot = unavailableTimeSlot;
    }

    public HardMediumSoftLongScore getNoOverlappingShifts() {
        return noOverlappingShifts;
    }

    public void setNoOverlappingShifts(HardMediumSoftLongScore noOverlappingShifts) {
        this.noOverlappingShifts = noOverlappingShifts;
    }

    public HardMediumSoftLongScore getDailyMinutes() {
        return dailyMinutes;
    }

    public void setDailyMinutes(HardMediumSoftLongScore dailyMinutes) {
        this.dailyMinutes = dailyMinutes;
    }

    public HardMediumSoftLongScore getWeeklyMinutes() {
        return weeklyMinutes;
    }

    public void setWeeklyMinutes(HardMediumSoftLongScore weeklyMinutes) {
        this.weeklyMinutes = weeklyMinutes;
    }

    public HardMediumSoftLongScore getAssignEveryShift() {
        return assignEveryShift;
    }

    public void setAssignEveryShift(HardMediumSoftLongScore assignEveryShift) {
        this.assignEveryShift = assignEveryShift;
    }

    public HardMediumSoftLongScore getUndesiredTimeSlot() {
        return undesiredTimeSlot;
    }

    public void setUndesiredTimeSlot(HardMediumSoftLongScore undesiredTimeSlot) {
        this.undesiredTimeSlot = undesiredTimeSlot;
    }

    public HardMediumSoftLongScore getDesiredTimeSlot() {
        return desiredTimeSlot;
    }

    public void setDesiredTimeSlot(HardMediumSoftLongScore desiredTimeSlot) {
        this.desiredTimeSlot = desiredTimeSlot;
    }
}

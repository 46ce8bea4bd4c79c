/*
 * Describes a recurring time slot for a spot, made of a start and end time of day and the weekdays
 * it repeats on, stored per tenant. It holds data only and has no logic of its own.
 */
package org.bravotia.employeerostering.domain.rotation;

import java.time.DayOfWeek;
import java.time.LocalTime;
import java.util.EnumSet;
import java.util.Set;

import javax.persistence.ElementCollection;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.ManyToOne;
import javax.validation.constraints.NotNull;

import org.bravotia.employeerostering.domain.common.AbstractPersistable;
import org.bravotia.employeerostering.domain.spot.Spot;

/** A repeating slot of the rotation: an end time not after the start time ends on the next day. */
@Entity
public class TimeBucket extends AbstractPersistable {

    /**
     * Loaded together with the bucket because the fetch is eager.
     */
    @ManyToOne(fetch = FetchType.EAGER)
    private Spot spot;

    /**
     * A time of day with no zone or date, since the days come from repeatOnDaySet.
     */
    @NotNull
    private LocalTime startTime;

    @NotNull
    private LocalTime endTime;

    /**
     * Stored by enum name in a separate collection table. The default empty EnumSet means the slot
     * repeats on no day.
     */
    @ElementCollection(fetch = FetchType.EAGER)
    @Enumerated(EnumType.STRING)
    private Set<DayOfWeek> repeatOnDaySet = EnumSet.noneOf(DayOfWeek.class);

    public TimeBucket() {
    }

    public TimeBucket(Integer tenantId, Spot spot, LocalTime startTime, LocalTime endTime,
            Set<DayOfWeek> repeatOnDaySet) {
        super(tenantId);
        this.spot = spot;
        this.startTime = startTime;
        this.endTime = endTime;
        // Keeps the caller's set object itself, so later changes to it show through, and a null
        // argument replaces the empty default.
        this.repeatOnDaySet = repeatOnDaySet;
    }

    public Spot getSpot() {
        return spot;
    }

    public void setSpot(Spot spot) {
        this.spot = spot;
    }

    public LocalTime getStartTime() {
        return startTime;
    }

    public void setStartTime(LocalTime startTime) {
        this.startTime = startTime;
    }

    public LocalTime getEndTime() {
        return endTime;
    }

    public void setEndTime(LocalTime endTime) {
        this.endTime = endTime;
    }

    public Set<DayOfWeek> getRepeatOnDaySet() {
        return repeatOnDaySet;
    }

    public void setRepeatOnDaySet(Set<DayOfWeek> repeatOnDaySet) {
        this.repeatOnDaySet = repeatOnDaySet;
    }
}

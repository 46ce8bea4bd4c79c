/*
 * Records a period in which an employee is desired, undesired or unavailable, using offset
 * date-times. The solver joins these records to assigned shifts by employee and time overlap.
 * Conversions to and from EmployeeAvailabilityView go through a zone: the view carries local
 * times, this type carries instants, and inTimeZone re-expresses those instants for another zone.
 */
package org.bravotia.employeerostering.domain.employee;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.ManyToOne;

import org.bravotia.employeerostering.domain.common.AbstractPersistable;
import org.bravotia.employeerostering.domain.employee.view.EmployeeAvailabilityView;

@Entity
public class EmployeeAvailability extends AbstractPersistable {

    @ManyToOne(fetch = FetchType.EAGER)
    private Employee employee;

    private OffsetDateTime startDateTime;

    private OffsetDateTime endDateTime;

    /**
     * Stored by constant name, so renaming an EmployeeAvailabilityState constant breaks existing
     * rows, while reordering the constants does not.
     */
    @Enumerated(EnumType.STRING)
    private EmployeeAvailabilityState state;

    public EmployeeAvailability() {
    }

    public EmployeeAvailability(Integer tenantId, Employee employee, OffsetDateTime startDateTime,
            OffsetDateTime endDateTime) {
        super(tenantId);
        this.employee = employee;
        this.startDateTime = startDateTime;
        this.endDateTime = endDateTime;
    }

    /** Takes the view's local times in the given zone. */
    public EmployeeAvailability(ZoneId zoneId, EmployeeAvailabilityView view, Employee employee) {
        // Id and version are copied from the view so that a later merge updates the existing row
        // and keeps the version check. The employee arrives separately because the view holds only
        // its id.
        this(view.getTenantId(), employee, toOffset(zoneId, view.getStartDateTime()),
                toOffset(zoneId, view.getEndDateTime()));
        setId(view.getId());
        setVersion(view.getVersion());
        this.state = view.getState();
    }

    private static OffsetDateTime toOffset(ZoneId zoneId, LocalDateTime dateTime) {
        // A local time inside a daylight-saving gap moves later by the gap's length, and one
        // inside an overlap takes the earlier offset. A null time stays null.
        return dateTime == null ? null : dateTime.atZone(zoneId).toOffsetDateTime();
    }

    /** A copy at the same instants, with the offsets of the given zone. */
    public EmployeeAvailability inTimeZone(ZoneId zoneId) {
        // Each time keeps its instant and takes the zone's offset, so 09:00+02:00 moved into UTC
        // becomes 07:00Z. Both times must be non-null.
        EmployeeAvailability copy = new EmployeeAvailability(getTenantId(), employee,
                startDateTime.atZoneSameInstant(zoneId).toOffsetDateTime(),
                endDateTime.atZoneSameInstant(zoneId).toOffsetDateTime());
        copy.setId(getId());
        copy.setVersion(getVersion());
        copy.state = state;
        return copy;
    }

    public boolean isValid() {
        // A zero-length period is invalid, and so is one with either end missing.
        return startDateTime != null && endDateTime != null && startDateTime.isBefore(endDateTime);
    }

    public Duration getDuration() {
        // The result is negative when the end precedes the start, and a missing time throws
        // NullPointerException.
        return Duration.between(startDateTime, endDateTime);
    }

    public Employee getEmployee() {
        return employee;
    }

    public void setEmployee(Employee employee) {
        this.employee = employee;
    }

    public OffsetDateTime getStartDateTime() {
        return startDateTime;
    }

    public void setStartDateTime(OffsetDateTime startDateTime) {
        this.startDateTime = startDateTime;
    }

    public OffsetDateTime getEndDateTime() {
        return endDateTime;
    }

    public void setEndDateTime(OffsetDateTime endDateTime) {
        this.endDateTime = endDateTime;
    }

    public EmployeeAvailabilityState getState() {
        return state;
    }

    public void setState(EmployeeAvailabilityState state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return employee + " " + state + " " + startDateTime + "-" + endDateTime;
    }
}

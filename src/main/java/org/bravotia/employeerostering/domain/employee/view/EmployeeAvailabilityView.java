/*
 * Carries an availability across the REST boundary with wall-clock times and an employee id,
 * instead of offsets and an Employee object. Its converting constructor reads an
 * EmployeeAvailability in a zone. EmployeeAvailability's matching constructor turns a view back,
 * given the same zone and the employee.
 */
package org.bravotia.employeerostering.domain.employee.view;

import java.time.LocalDateTime;
import java.time.ZoneId;

import org.bravotia.employeerostering.domain.common.AbstractPersistable;
import org.bravotia.employeerostering.domain.employee.EmployeeAvailability;
import org.bravotia.employeerostering.domain.employee.EmployeeAvailabilityState;

/** An availability with local times in the tenant's zone, as the REST API shows it. */
public class EmployeeAvailabilityView extends AbstractPersistable {

    private Long employeeId;

    private LocalDateTime startDateTime;

    private LocalDateTime endDateTime;

    private EmployeeAvailabilityState state;

    public EmployeeAvailabilityView() {
    }

    public EmployeeAvailabilityView(ZoneId zoneId, EmployeeAvailability availability) {
        // Id and version travel with the view, so converting it back to an entity keeps both.
        super(availability.getTenantId());
        setId(availability.getId());
        setVersion(availability.getVersion());
        this.employeeId = availability.getEmployee().getId();
        // The instant is kept and the offset dropped, so 07:00Z viewed in a +02:00 zone becomes
        // 09:00 local.
        this.startDateTime = availability.getStartDateTime().atZoneSameInstant(zoneId).toLocalDateTime();
        this.endDateTime = availability.getEndDateTime().atZoneSameInstant(zoneId).toLocalDateTime();
        this.state = availability.getState();
    }

    public Long getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Long employeeId) {
        this.employeeId = employeeId;
    }

    public LocalDateTime getStartDateTime() {
        return startDateTime;
    }

    public void setStartDateTime(LocalDateTime startDateTime) {
        this.startDateTime = startDateTime;
    }

    public LocalDateTime getEndDateTime() {
        return endDateTime;
    }

    public void setEndDateTime(LocalDateTime endDateTime) {
        this.endDateTime = endDateTime;
    }

    public EmployeeAvailabilityState getState() {
        return state;
    }

    public void setState(EmployeeAvailabilityState state) {
        this.state = state;
    }
}

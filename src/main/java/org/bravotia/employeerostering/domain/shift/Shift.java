/*
 * A stretch of work at a spot between two offset date-times, and the entity whose employee the
 * solver picks from Roster's employeeRange. The variable is nullable, so a shift may stay
 * unassigned, which assignEveryShift penalizes. ShiftPinningFilter decides for each shift whether
 * the solver may change it, using pinnedByUser and the roster's draft window.
 */
package org.bravotia.employeerostering.domain.shift;

import java.time.Duration;
import java.time.OffsetDateTime;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.ManyToOne;
import javax.validation.constraints.NotNull;

import org.bravotia.employeerostering.domain.common.AbstractPersistable;
import org.bravotia.employeerostering.domain.employee.Employee;
import org.bravotia.employeerostering.domain.spot.Spot;
import org.optaplanner.core.api.domain.entity.PlanningEntity;
import org.optaplanner.core.api.domain.variable.PlanningVariable;

@Entity
@PlanningEntity(pinningFilter = ShiftPinningFilter.class)
public class Shift extends AbstractPersistable {

    @ManyToOne(fetch = FetchType.EAGER)
    private Spot spot;

    @NotNull
    private OffsetDateTime startDateTime;

    @NotNull
    private OffsetDateTime endDateTime;

    /**
     * Null means unassigned, and it is a value the solver itself may choose.
     */
    @ManyToOne(fetch = FetchType.EAGER)
    @PlanningVariable(valueRangeProviderRefs = "employeeRange", nullable = true)
    private Employee employee;

    /**
     * When true, the solver keeps the current employee even inside the draft window.
     */
    private boolean pinnedByUser;

    public Shift() {
    }

    public Shift(Integer tenantId, Spot spot, OffsetDateTime startDateTime, OffsetDateTime endDateTime) {
        super(tenantId);
        this.spot = spot;
        this.startDateTime = startDateTime;
        this.endDateTime = endDateTime;
    }

    public long lengthInMinutes() {
        // Truncates toward zero, so 90 minutes 59 seconds gives 90, and an end before the start
        // gives a negative count. The daily and weekly minute constraints sum this value.
        return Duration.between(startDateTime, endDateTime).toMinutes();
    }

    public Spot getSpot() {
        return spot;
    }

    public void setSpot(Spot spot) {
        this.spot = spot;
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

    public Employee getEmployee() {
        return employee;
    }

    public void setEmployee(Employee employee) {
        this.employee = employee;
    }

    public boolean isPinnedByUser() {
        return pinnedByUser;
    }

    public void setPinnedByUser(boolean pinnedByUser) {
        this.pinnedByUser = pinnedByUser;
    }

    @Override
    public String toString() {
        return spot + " " + startDateTime + "-" + endDateTime + " " + employee;
    }
}

/*
 * Stores a named working-time contract, and RosterConstraintProvider reads its optional daily and
 * weekly minute caps when it penalizes an employee's excess minutes.
 */
package org.bravotia.employeerostering.domain.contract;

import javax.persistence.Entity;
import javax.validation.constraints.NotBlank;

import org.bravotia.employeerostering.domain.common.AbstractPersistable;

@Entity
public class Contract extends AbstractPersistable {

    /**
     * Bean validation rejects a null, empty or whitespace-only name.
     */
    @NotBlank
    private String name;

    /** Null: no limit. */
    private Integer maximumMinutesPerDay;

    /** Null: no limit. */
    private Integer maximumMinutesPerWeek;

    public Contract() {
    }

    /**
     * Leaves id and version unset for JPA to assign when the contract is persisted.
     */
    public Contract(Integer tenantId, String name, Integer maximumMinutesPerDay, Integer maximumMinutesPerWeek) {
        super(tenantId);
        this.name = name;
        this.maximumMinutesPerDay = maximumMinutesPerDay;
        this.maximumMinutesPerWeek = maximumMinutesPerWeek;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Compared with the summed minutes of an employee's shifts that start on one tenant-local day.
     * Any excess costs the excess times the daily-minutes weight.
     */
    public Integer getMaximumMinutesPerDay() {
        return maximumMinutesPerDay;
    }

    public void setMaximumMinutesPerDay(Integer maximumMinutesPerDay) {
        this.maximumMinutesPerDay = maximumMinutesPerDay;
    }

    /**
     * Compared in the same way per week, where the week starts on the configured start day.
     */
    public Integer getMaximumMinutesPerWeek() {
        return maximumMinutesPerWeek;
    }

    public void setMaximumMinutesPerWeek(Integer maximumMinutesPerWeek) {
        this.maximumMinutesPerWeek = maximumMinutesPerWeek;
    }

    @Override
    public String toString() {
        return name;
    }
}

/*
 * Gives Panache data access to EmployeeAvailability rows keyed by a Long id, with no queries of
 * its own.
 */
package org.bravotia.employeerostering.service.employee;

import javax.enterprise.context.ApplicationScoped;

import io.quarkus.hibernate.orm.panache.PanacheRepositoryBase;
import org.bravotia.employeerostering.domain.employee.EmployeeAvailability;

@ApplicationScoped
public class EmployeeAvailabilityRepository implements PanacheRepositoryBase<EmployeeAvailability, Long> {
}

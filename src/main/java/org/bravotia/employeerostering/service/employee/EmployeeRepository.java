/*
 * Gives Panache data access to Employee entities keyed by Long ids, so TenantLookup's
 * tenant-scoped helpers can take it.
 */
package org.bravotia.employeerostering.service.employee;

import javax.enterprise.context.ApplicationScoped;

import io.quarkus.hibernate.orm.panache.PanacheRepositoryBase;
import org.bravotia.employeerostering.domain.employee.Employee;

/**
 * Application scope makes every injection point share one instance.
 */
@ApplicationScoped
public class EmployeeRepository implements PanacheRepositoryBase<Employee, Long> {
}

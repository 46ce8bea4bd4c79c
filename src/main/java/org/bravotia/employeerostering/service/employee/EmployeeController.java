/*
 * Serves employees and their availabilities for one tenant as JSON. Before an employee is created
 * or merged through TenantLookup, the contract and skills in the body are swapped for the tenant's
 * stored entities. Availabilities travel as views whose times are read and written in the zone of
 * the tenant's roster state. Each availability write turns the view into an entity, checks its
 * range and stores it, then answers with a view of the stored entity.
 */
package org.bravotia.employeerostering.service.employee;

import java.time.ZoneId;
import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.transaction.Transactional;
import javax.validation.Valid;
import javax.ws.rs.BadRequestException;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import org.bravotia.employeerostering.domain.employee.Employee;
import org.bravotia.employeerostering.domain.employee.EmployeeAvailability;
import org.bravotia.employeerostering.domain.employee.view.EmployeeAvailabilityView;
import org.bravotia.employeerostering.service.common.TenantLookup;
import org.bravotia.employeerostering.service.contract.ContractRepository;
import org.bravotia.employeerostering.service.roster.RosterStateRepository;
import org.bravotia.employeerostering.service.skill.SkillRepository;

@Path("/rest/tenant/{tenantId}/employee")
@ApplicationScoped
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public class EmployeeController {

    @Inject
    EmployeeRepository employeeRepository;

    @Inject
    ContractRepository contractRepository;

    @Inject
    SkillRepository skillRepository;

    @Inject
    EmployeeAvailabilityRepository employeeAvailabilityRepository;

    @Inject
    RosterStateRepository rosterStateRepository;

    @GET
    public List<Employee> getEmployeeList(@PathParam("tenantId") Integer tenantId) {
        return TenantLookup.list(employeeRepository, tenantId);
    }

    @GET
    @Path("/{id}")
    public Employee getEmployee(@PathParam("tenantId") Integer tenantId, @PathParam("id") Long id) {
        return TenantLookup.find(employeeRepository, tenantId, id);
    }

    @POST
    @Transactional
    public Employee addEmployee(@PathParam("tenantId") Integer tenantId, @Valid Employee employee) {
        // The relations are resolved before create, so a contract or skill of another tenant gives
        // 404 and nothing is persisted.
        return TenantLookup.create(employeeRepository, tenantId, withRelations(tenantId, employee));
    }

    @PUT
    @Transactional
    public Employee updateEmployee(@PathParam("tenantId") Integer tenantId, @Valid Employee employee) {
        return TenantLookup.update(employeeRepository, tenantId, withRelations(tenantId, employee));
    }

    @DELETE
    @Path("/{id}")
    @Transactional
    public void deleteEmployee(@PathParam("tenantId") Integer tenantId, @PathParam("id") Long id) {
        TenantLookup.delete(employeeRepository, tenantId, id);
    }

    /** Looks up the contract and skills named by id; a missing shortId or color is derived from the name. */
    private Employee withRelations(Integer tenantId, Employee employee) {
        // A throwaway Employee is built only to resolve the relations and derive shortId and
        // color. A body without a contract gives 404, because a null reference finds nothing,
        // while a null skill set becomes an empty one.
        Employee derived = new Employee(tenantId, employee.getName(),
                TenantLookup.find(contractRepository, tenantId, employee.getContract()),
                TenantLookup.findAll(skillRepository, tenantId, employee.getSkillProficiencySet()));
        // The stored contract and skills replace the body's copies, so persist or merge links the
        // existing rows.
        employee.setContract(derived.getContract());
        employee.setSkillProficiencySet(derived.getSkillProficiencySet());
        // A value given in the body wins; only a null one is replaced by the derived value.
        employee.setShortId(employee.getShortId() == null ? derived.getShortId() : employee.getShortId());
        employee.setColor(employee.getColor() == null ? derived.getColor() : employee.getColor());
        return employee;
    }

    @GET
    @Path("/availability/{id}")
    public EmployeeAvailabilityView getEmployeeAvailability(@PathParam("tenantId") Integer tenantId,
            @PathParam("id") Long id) {
        // An availability of another tenant gives 404 before any view is built.
        return new EmployeeAvailabilityView(zoneOf(tenantId),
                TenantLookup.find(employeeAvailabilityRepository, tenantId, id));
    }

    @POST
    @Path("/availability")
    @Transactional
    public EmployeeAvailabilityView addEmployeeAvailability(@PathParam("tenantId") Integer tenantId,
            EmployeeAvailabilityView view) {
        // The zone is looked up once and used both to read the view's times and to build the
        // returned view.
        ZoneId zoneId = zoneOf(tenantId);
        return new EmployeeAvailabilityView(zoneId,
                TenantLookup.create(employeeAvailabilityRepository, tenantId, toAvailability(tenantId, zoneId, view)));
    }

    @PUT
    @Path("/availability")
    @Transactional
    public EmployeeAvailabilityView updateEmployeeAvailability(@PathParam("tenantId") Integer tenantId,
            EmployeeAvailabilityView view) {
        ZoneId zoneId = zoneOf(tenantId);
        return new EmployeeAvailabilityView(zoneId,
                TenantLookup.update(employeeAvailabilityRepository, tenantId, toAvailability(tenantId, zoneId, view)));
    }

    @DELETE
    @Path("/availability/{id}")
    @Transactional
    public void deleteEmployeeAvailability(@PathParam("tenantId") Integer tenantId, @PathParam("id") Long id) {
        TenantLookup.delete(employeeAvailabilityRepository, tenantId, id);
    }

    private ZoneId zoneOf(Integer tenantId) {
        // The zone comes from the tenant's roster state, so each tenant reads and writes its
        // availability times in its own zone.
        return rosterStateRepository.findByTenant(tenantId).toZoneId();
    }

    private EmployeeAvailability toAvailability(Integer tenantId, ZoneId zoneId, EmployeeAvailabilityView view) {
        // The employee named by id must belong to this tenant, or the call gives 404.
        EmployeeAvailability availability = new EmployeeAvailability(zoneId, view,
                TenantLookup.find(employeeRepository, tenantId, view.getEmployeeId()));
        // isValid is checked before anything is stored, so a rejected range gives 400 and nothing
        // is written.
        if (!availability.isValid()) {
            throw new BadRequestException("The availability must start before it ends: " + availability);
        }
        return availability;
    }
}

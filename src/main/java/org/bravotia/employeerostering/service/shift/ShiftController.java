/*
 * REST endpoints for one tenant's Shift entities, each delegating to TenantLookup with the path's
 * tenant id and ShiftRepository. Before create and update, withRelations swaps the body's spot,
 * and its employee when one is given, for the entities TenantLookup finds for the same tenant in
 * SpotRepository and EmployeeRepository. Writes run in a transaction, so those lookups and the
 * save commit or roll back together; reads do not.
 */
package org.bravotia.employeerostering.service.shift;

import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.transaction.Transactional;
import javax.validation.Valid;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import org.bravotia.employeerostering.domain.shift.Shift;
import org.bravotia.employeerostering.service.common.TenantLookup;
import org.bravotia.employeerostering.service.employee.EmployeeRepository;
import org.bravotia.employeerostering.service.spot.SpotRepository;

@Path("/rest/tenant/{tenantId}/shift")
@ApplicationScoped
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public class ShiftController {

    @Inject
    ShiftRepository shiftRepository;

    @Inject
    SpotRepository spotRepository;

    @Inject
    EmployeeRepository employeeRepository;

    @GET
    public List<Shift> getShiftList(@PathParam("tenantId") Integer tenantId) {
        return TenantLookup.list(shiftRepository, tenantId);
    }

    @GET
    @Path("/{id}")
    public Shift getShift(@PathParam("tenantId") Integer tenantId, @PathParam("id") Long id) {
        return TenantLookup.find(shiftRepository, tenantId, id);
    }

    @POST
    @Transactional
    public Shift addShift(@PathParam("tenantId") Integer tenantId, @Valid Shift shift) {
        return TenantLookup.create(shiftRepository, tenantId, withRelations(tenantId, shift));
    }

    /**
     * The shift is chosen by the id in the body, since this PUT has no {id} path segment.
     */
    @PUT
    @Transactional
    public Shift updateShift(@PathParam("tenantId") Integer tenantId, @Valid Shift shift) {
        return TenantLookup.update(shiftRepository, tenantId, withRelations(tenantId, shift));
    }

    @DELETE
    @Path("/{id}")
    @Transactional
    public void deleteShift(@PathParam("tenantId") Integer tenantId, @PathParam("id") Long id) {
        TenantLookup.delete(shiftRepository, tenantId, id);
    }

    /** The spot is required; the employee may be left out. */
    private Shift withRelations(Integer tenantId, Shift shift) {
        // The spot is always replaced by whatever TenantLookup.find returns for this tenant and
        // the body's spot.
        shift.setSpot(TenantLookup.find(spotRepository, tenantId, shift.getSpot()));
        // A null employee stays null, so a shift can be saved unassigned; only a given employee is
        // looked up.
        if (shift.getEmployee() != null) {
            shift.setEmployee(TenantLookup.find(employeeRepository, tenantId, shift.getEmployee()));
        }
        return shift;
    }
}

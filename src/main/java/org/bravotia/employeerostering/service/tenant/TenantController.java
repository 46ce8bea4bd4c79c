/*
 * REST endpoints for tenants and for each tenant's constraint configuration. Creating a tenant
 * also stores its roster state and a new constraint configuration, both tied to the tenant's id,
 * so the by-tenant lookups used later can find them. The configuration update reuses that lookup
 * to find the row it overwrites.
 */
package org.bravotia.employeerostering.service.tenant;

import java.util.List;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.transaction.Transactional;
import javax.validation.Valid;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.NotFoundException;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import org.bravotia.employeerostering.domain.roster.RosterState;
import org.bravotia.employeerostering.domain.tenant.RosterConstraintConfiguration;
import org.bravotia.employeerostering.domain.tenant.Tenant;
import org.bravotia.employeerostering.service.roster.RosterStateRepository;

@Path("/rest/tenant")
@ApplicationScoped
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public class TenantController {

    @Inject
    TenantRepository tenantRepository;

    @Inject
    RosterStateRepository rosterStateRepository;

    @Inject
    RosterConstraintConfigurationRepository rosterConstraintConfigurationRepository;

    @GET
    public List<Tenant> getTenantList() {
        return tenantRepository.listAll();
    }

    @GET
    @Path("/{id}")
    public Tenant getTenant(@PathParam("id") Integer id) {
        // An unknown id gives a NotFoundException, which JAX-RS answers with 404.
        return tenantRepository.findByIdOptional(id).orElseThrow(() -> new NotFoundException("No tenant with id " + id));
    }

    /** Creates the tenant that the roster state names, with that roster state and default constraint weights. */
    @POST
    @Transactional
    public Tenant addTenant(@Valid RosterState rosterState) {
        Tenant tenant = rosterState.getTenant();
        // The tenant is persisted first because the next lines read its id to link the other two
        // rows.
        tenantRepository.persist(tenant);
        rosterState.setTenantId(tenant.getId());
        rosterStateRepository.persist(rosterState);
        // A configuration built from the tenant id alone; if any of the three inserts fails, the
        // transaction rolls back all of them.
        rosterConstraintConfigurationRepository.persist(new RosterConstraintConfiguration(tenant.getId()));
        return tenant;
    }

    @GET
    @Path("/{tenantId}/config/constraint")
    public RosterConstraintConfiguration getRosterConstraintConfiguration(@PathParam("tenantId") Integer tenantId) {
        return rosterConstraintConfigurationRepository.findByTenant(tenantId);
    }

    @PUT
    @Path("/{tenantId}/config/constraint")
    @Transactional
    public RosterConstraintConfiguration updateRosterConstraintConfiguration(@PathParam("tenantId") Integer tenantId,
            RosterConstraintConfiguration configuration) {
        // Copies the stored row's id onto the body, so merge updates that row instead of inserting
        // one; a tenant without a configuration gets a 404 from findByTenant.
        configuration.setId(rosterConstraintConfigurationRepository.findByTenant(tenantId).getId());
        // The path's tenant id replaces any tenant id the body carried.
        configuration.setTenantId(tenantId);
        // merge returns the managed copy, and that copy is what the client receives.
        return rosterConstraintConfigurationRepository.getEntityManager().merge(configuration);
    }
}

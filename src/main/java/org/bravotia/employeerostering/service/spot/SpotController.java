/*
 * REST endpoints for one tenant's Spot entities, each delegating to TenantLookup with the path's
 * tenant id and SpotRepository. Create and update pass the body through withSkills first, which
 * replaces its required skill set with what TenantLookup.findAll returns from SkillRepository for
 * the same tenant. Writes are transactional, so that lookup and the save share one transaction.
 */
package org.bravotia.employeerostering.service.spot;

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

import org.bravotia.employeerostering.domain.spot.Spot;
import org.bravotia.employeerostering.service.common.TenantLookup;
import org.bravotia.employeerostering.service.skill.SkillRepository;

@Path("/rest/tenant/{tenantId}/spot")
@ApplicationScoped
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public class SpotController {

    @Inject
    SpotRepository spotRepository;

    @Inject
    SkillRepository skillRepository;

    @GET
    public List<Spot> getSpotList(@PathParam("tenantId") Integer tenantId) {
        return TenantLookup.list(spotRepository, tenantId);
    }

    @GET
    @Path("/{id}")
    public Spot getSpot(@PathParam("tenantId") Integer tenantId, @PathParam("id") Long id) {
        return TenantLookup.find(spotRepository, tenantId, id);
    }

    @POST
    @Transactional
    public Spot addSpot(@PathParam("tenantId") Integer tenantId, @Valid Spot spot) {
        return TenantLookup.create(spotRepository, tenantId, withSkills(tenantId, spot));
    }

    /**
     * The spot is found by the id in the body, since this PUT has no {id} path segment.
     */
    @PUT
    @Transactional
    public Spot updateSpot(@PathParam("tenantId") Integer tenantId, @Valid Spot spot) {
        return TenantLookup.update(spotRepository, tenantId, withSkills(tenantId, spot));
    }

    @DELETE
    @Path("/{id}")
    @Transactional
    public void deleteSpot(@PathParam("tenantId") Integer tenantId, @PathParam("id") Long id) {
        TenantLookup.delete(spotRepository, tenantId, id);
    }

    /**
     * Changes the given spot in place and returns it; the skills it ends up with are those findAll
     * returns, not the objects from the request body.
     */
    private Spot withSkills(Integer tenantId, Spot spot) {
        spot.setRequiredSkillSet(TenantLookup.findAll(skillRepository, tenantId, spot.getRequiredSkillSet()));
        return spot;
    }
}

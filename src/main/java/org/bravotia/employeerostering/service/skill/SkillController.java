/*
 * REST endpoints for one tenant's Skill entities: list, read, create, update and delete, each
 * handing the path's tenant id and SkillRepository to TenantLookup. Unlike the spot and shift
 * controllers, no related entity is resolved, so the body goes on exactly as sent. The three write
 * methods run in a transaction, and create and update first validate the body with Bean
 * Validation.
 */
package org.bravotia.employeerostering.service.skill;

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

import org.bravotia.employeerostering.domain.skill.Skill;
import org.bravotia.employeerostering.service.common.TenantLookup;

@Path("/rest/tenant/{tenantId}/skill")
@ApplicationScoped
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public class SkillController {

    @Inject
    SkillRepository skillRepository;

    @GET
    public List<Skill> getSkillList(@PathParam("tenantId") Integer tenantId) {
        return TenantLookup.list(skillRepository, tenantId);
    }

    @GET
    @Path("/{id}")
    public Skill getSkill(@PathParam("tenantId") Integer tenantId, @PathParam("id") Long id) {
        return TenantLookup.find(skillRepository, tenantId, id);
    }

    @POST
    @Transactional
    public Skill addSkill(@PathParam("tenantId") Integer tenantId, @Valid Skill skill) {
        return TenantLookup.create(skillRepository, tenantId, skill);
    }

    /**
     * The skill to change is named by the id inside the body; the path carries only the tenant.
     */
    @PUT
    @Transactional
    public Skill updateSkill(@PathParam("tenantId") Integer tenantId, @Valid Skill skill) {
        return TenantLookup.update(skillRepository, tenantId, skill);
    }

    @DELETE
    @Path("/{id}")
    @Transactional
    public void deleteSkill(@PathParam("tenantId") Integer tenantId, @PathParam("id") Long id) {
        TenantLookup.delete(skillRepository, tenantId, id);
    }
}

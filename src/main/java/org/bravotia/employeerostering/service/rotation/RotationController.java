/*
 * REST endpoints for one tenant's TimeBucket entities, each handing the path's tenant id and the
 * TimeBucketRepository to TenantLookup for listing, reading, creating, updating or deleting.
 * Create and update first pass the body through withSpot, which replaces its spot with the one
 * TenantLookup finds in SpotRepository for the same tenant. Writes run in a transaction; reads do
 * not.
 */
package org.bravotia.employeerostering.service.rotation;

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

import org.bravotia.employeerostering.domain.rotation.TimeBucket;
import org.bravotia.employeerostering.service.common.TenantLookup;
import org.bravotia.employeerostering.service.spot.SpotRepository;

@Path("/rest/tenant/{tenantId}/rotation")
@ApplicationScoped
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public class RotationController {

    @Inject
    TimeBucketRepository timeBucketRepository;

    @Inject
    SpotRepository spotRepository;

    @GET
    public List<TimeBucket> getTimeBucketList(@PathParam("tenantId") Integer tenantId) {
        return TenantLookup.list(timeBucketRepository, tenantId);
    }

    @GET
    @Path("/{id}")
    public TimeBucket getTimeBucket(@PathParam("tenantId") Integer tenantId, @PathParam("id") Long id) {
        return TenantLookup.find(timeBucketRepository, tenantId, id);
    }

    @POST
    @Transactional
    public TimeBucket addTimeBucket(@PathParam("tenantId") Integer tenantId, @Valid TimeBucket timeBucket) {
        return TenantLookup.create(timeBucketRepository, tenantId, withSpot(tenantId, timeBucket));
    }

    /**
     * The bucket to change is named by the id in the body, since this PUT has no {id} path
     * segment.
     */
    @PUT
    @Transactional
    public TimeBucket updateTimeBucket(@PathParam("tenantId") Integer tenantId, @Valid TimeBucket timeBucket) {
        return TenantLookup.update(timeBucketRepository, tenantId, withSpot(tenantId, timeBucket));
    }

    @DELETE
    @Path("/{id}")
    @Transactional
    public void deleteTimeBucket(@PathParam("tenantId") Integer tenantId, @PathParam("id") Long id) {
        TenantLookup.delete(timeBucketRepository, tenantId, id);
    }

    /**
     * Changes the given bucket in place and returns the same object, so the call can be nested in
     * the create or update.
     */
    private TimeBucket withSpot(Integer tenantId, TimeBucket timeBucket) {
        timeBucket.setSpot(TenantLookup.find(spotRepository, tenantId, timeBucket.getSpot()));
        return timeBucket;
    }
}

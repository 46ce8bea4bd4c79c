/*
 * Serves create, read, update and delete of contracts as JSON under a tenant path, passing each
 * call to TenantLookup with the contract repository. Only the write methods run inside a
 * transaction.
 */
package org.bravotia.employeerostering.service.contract;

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

import org.bravotia.employeerostering.domain.contract.Contract;
import org.bravotia.employeerostering.service.common.TenantLookup;

@Path("/rest/tenant/{tenantId}/contract")
@ApplicationScoped
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public class ContractController {

    @Inject
    ContractRepository contractRepository;

    @GET
    public List<Contract> getContractList(@PathParam("tenantId") Integer tenantId) {
        return TenantLookup.list(contractRepository, tenantId);
    }

    @GET
    @Path("/{id}")
    public Contract getContract(@PathParam("tenantId") Integer tenantId, @PathParam("id") Long id) {
        // Gives 404 when the id exists but belongs to another tenant, so one tenant cannot read
        // another tenant's contract.
        return TenantLookup.find(contractRepository, tenantId, id);
    }

    @POST
    @Transactional
    public Contract addContract(@PathParam("tenantId") Integer tenantId, @Valid Contract contract) {
        // After bean validation of the body, the tenant id from the path is set on the contract,
        // whatever the body says.
        return TenantLookup.create(contractRepository, tenantId, contract);
    }

    @PUT
    @Transactional
    public Contract updateContract(@PathParam("tenantId") Integer tenantId, @Valid Contract contract) {
        // The body must carry an existing id of this tenant, or the call gives 404; the returned
        // contract holds its version after the flush.
        return TenantLookup.update(contractRepository, tenantId, contract);
    }

    @DELETE
    @Path("/{id}")
    @Transactional
    public void deleteContract(@PathParam("tenantId") Integer tenantId, @PathParam("id") Long id) {
        // A contract of another tenant gives 404 and nothing is deleted.
        TenantLookup.delete(contractRepository, tenantId, id);
    }
}

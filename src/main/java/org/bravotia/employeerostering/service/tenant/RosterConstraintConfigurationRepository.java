/*
 * Panache repository for RosterConstraintConfiguration rows keyed by Long, with one lookup by
 * tenant id.
 */
package org.bravotia.employeerostering.service.tenant;

import javax.enterprise.context.ApplicationScoped;
import javax.ws.rs.NotFoundException;

import io.quarkus.hibernate.orm.panache.PanacheRepositoryBase;
import org.bravotia.employeerostering.domain.tenant.RosterConstraintConfiguration;

@ApplicationScoped
public class RosterConstraintConfigurationRepository implements PanacheRepositoryBase<RosterConstraintConfiguration, Long> {

    public RosterConstraintConfiguration findByTenant(Integer tenantId) {
        // Uses the first row whose tenantId matches; when none matches it throws a
        // NotFoundException, which JAX-RS answers with 404.
        return find("tenantId", tenantId).firstResultOptional()
                .orElseThrow(() -> new NotFoundException("No constraint configuration for tenant " + tenantId));
    }
}

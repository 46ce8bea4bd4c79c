/*
 * Panache repository for RosterState rows keyed by Long, with one lookup by tenant id.
 */
package org.bravotia.employeerostering.service.roster;

import javax.enterprise.context.ApplicationScoped;
import javax.ws.rs.NotFoundException;

import io.quarkus.hibernate.orm.panache.PanacheRepositoryBase;
import org.bravotia.employeerostering.domain.roster.RosterState;

@ApplicationScoped
public class RosterStateRepository implements PanacheRepositoryBase<RosterState, Long> {

    public RosterState findByTenant(Integer tenantId) {
        // Takes the first row whose tenantId matches; when none matches it throws a
        // NotFoundException, which JAX-RS answers with 404.
        return find("tenantId", tenantId).firstResultOptional()
                .orElseThrow(() -> new NotFoundException("No roster state for tenant " + tenantId));
    }
}

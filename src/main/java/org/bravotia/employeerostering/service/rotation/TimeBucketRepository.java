/*
 * Panache repository for TimeBucket entities with Long ids, adding nothing to the inherited
 * queries.
 */
package org.bravotia.employeerostering.service.rotation;

import javax.enterprise.context.ApplicationScoped;

import io.quarkus.hibernate.orm.panache.PanacheRepositoryBase;
import org.bravotia.employeerostering.domain.rotation.TimeBucket;

@ApplicationScoped
public class TimeBucketRepository implements PanacheRepositoryBase<TimeBucket, Long> {
}

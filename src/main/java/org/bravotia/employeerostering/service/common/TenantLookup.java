package org.bravotia.employeerostering.service.common;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.ws.rs.NotFoundException;

import io.quarkus.hibernate.orm.panache.PanacheRepositoryBase;
import org.bravotia.employeerostering.domain.common.AbstractPersistable;

/** The tenant-scoped reads and writes that every controller does through its repositories. */
public final class TenantLookup {

    private TenantLookup() {
    }

    public static <E extends AbstractPersistable> List<E> list(PanacheRepositoryBase<E, Long> repository,
            Integer tenantId) {
        return repository.list("tenantId", tenantId);
    }

    /** The tenant's entity with that id; 404 when there is none. */
    public static <E extends AbstractPersistable> E find(PanacheRepositoryBase<E, Long> repository,
            Integer tenantId, Long id) {
        E entity = id == null ? null : repository.findById(id);
        if (entity == null || !entity.getTenantId().equals(tenantId)) {
            throw new NotFoundException("No entity with id " + id + " in tenant " + tenantId);
        }
        return entity;
    }

    /** The stored entity that a body names by id. */
    public static <E extends AbstractPersistable> E find(PanacheRepositoryBase<E, Long> repository,
            Integer tenantId, E reference) {
        return find(repository, tenantId, reference == null ? null : reference.getId());
    }

    public static <E extends AbstractPersistable> Set<E> findAll(PanacheRepositoryBase<E, Long> repository,
            Integer tenantId, Set<E> references) {
        return references == null ? new HashSet<>()
                : references.stream().map(reference -> find(repository, tenantId, reference)).collect(Collectors.toSet());
    }

    public static <E extends AbstractPersistable> E create(PanacheRepositoryBase<E, Long> repository,
            Integer tenantId, E entity) {
        entity.setTenantId(tenantId);
        repository.persist(entity);
        return entity;
    }

    /** Merges a body that holds the id and version of one of the tenant's entities. */
    public static <E extends AbstractPersistable> E update(PanacheRepositoryBase<E, Long> repository,
            Integer tenantId, E entity) {
        find(repository, tenantId, entity.getId());
        entity.setTenantId(tenantId);
        E merged = repository.getEntityManager().merge(entity);
        repository.flush(); // so that the answer holds the new version
        return merged;
    }

    public static <E extends AbstractPersistable> void delete(PanacheRepositoryBase<E, Long> repository,
            Integer tenantId, Long id) {
        repository.delete(find(repository, tenantId, id));
    }
}

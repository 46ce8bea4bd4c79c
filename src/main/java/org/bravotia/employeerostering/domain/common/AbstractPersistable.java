/*
 * Shared base for the persisted types and the availability view: it holds a generated id, an
 * optimistic-locking version and a required tenant id. Identity rests on the id.
 */
package org.bravotia.employeerostering.domain.common;

import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;
import javax.persistence.Version;

@MappedSuperclass
public abstract class AbstractPersistable {

    @Id
    @GeneratedValue
    private Long id;

    /**
     * JPA increments this on each update, and a stale value on merge makes the write fail instead
     * of overwriting newer data.
     */
    @Version
    private Long version;

    @Column(nullable = false)
    private Integer tenantId;

    protected AbstractPersistable() {
    }

    protected AbstractPersistable(Integer tenantId) {
        this.tenantId = tenantId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getVersion() {
        return version;
    }

    public void setVersion(Long version) {
        this.version = version;
    }

    public Integer getTenantId() {
        return tenantId;
    }

    public void setTenantId(Integer tenantId) {
        this.tenantId = tenantId;
    }

    /**
     * Two objects are equal only when they have the same concrete class and the same non-null id,
     * so an entity without an id equals no object.
     */
    @Override
    public boolean equals(Object o) {
        return o != null && getClass() == o.getClass() && id != null && id.equals(((AbstractPersistable) o).id);
    }

    /**
     * A null id hashes to zero.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}

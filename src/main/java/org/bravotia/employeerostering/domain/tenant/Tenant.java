/*
 * Persists a tenant with a non-blank name, a generated id and a version column for JPA optimistic
 * locking; identity rests on the id alone.
 */
package org.bravotia.employeerostering.domain.tenant;

import java.util.Objects;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Version;
import javax.validation.constraints.NotBlank;

@Entity
public class Tenant {

    @Id
    @GeneratedValue
    private Integer id;

    @Version
    private Long version;

    @NotBlank
    private String name;

    public Tenant() {
    }

    public Tenant(String name) {
        this.name = name;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Long getVersion() {
        return version;
    }

    public void setVersion(Long version) {
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        // Two tenants are equal only when they are of the same class and carry the same non-null
        // id.
        return o != null && getClass() == o.getClass() && id != null && id.equals(((Tenant) o).id);
    }

    @Override
    public int hashCode() {
        // Hashes the id, which gives 0 while the id is null, in step with equals.
        return Objects.hashCode(id);
    }

    @Override
    public String toString() {
        return name;
    }
}

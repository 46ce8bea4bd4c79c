/*
 * A rosterable person with a contract, a skill set and display fields, and the solver assigns
 * these objects to shifts. Constraints read the skills and the contract caps. The four-argument
 * constructor derives the colour and short id from the name, while the six-argument one takes both
 * as given. Equality combines the inherited id with the tenant id.
 */
package org.bravotia.employeerostering.domain.employee;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.validation.constraints.NotBlank;

import org.bravotia.employeerostering.domain.common.AbstractPersistable;
import org.bravotia.employeerostering.domain.contract.Contract;
import org.bravotia.employeerostering.domain.skill.Skill;

@Entity
public class Employee extends AbstractPersistable {

    /**
     * The palette that the name hash indexes into, and its length is the modulus used in the
     * constructor.
     */
    private static final String[] COLORS = {"#ABCDEF", "#FFF68F", "#98FB98", "#FFA07A", "#DDA0DD",
            "#87CEFA", "#F0E68C", "#E6E6FA", "#FFB6C1", "#AFEEEE"};

    @NotBlank
    private String name;

    @ManyToOne(fetch = FetchType.EAGER)
    private Contract contract;

    /**
     * Checked with containsAll against a spot's required skills, so it must hold every one of them
     * to pass.
     */
    @ManyToMany(fetch = FetchType.EAGER)
    private Set<Skill> skillProficiencySet = new HashSet<>();

    private String color;

    private String shortId;

    public Employee() {
    }

    /** Derives the short id from the name's initials and the color from the name's hash. */
    public Employee(Integer tenantId, String name, Contract contract, Set<Skill> skillProficiencySet) {
        // floorMod keeps the index inside the array even for a negative hash (-13 gives 7), and a
        // null name hashes to 0. Initials come from whitespace-separated words, so "  Ann  marie
        // lee " gives "AML", and a null or blank name gives an empty string.
        this(tenantId, name, contract, skillProficiencySet,
                COLORS[Math.floorMod(Objects.hashCode(name), COLORS.length)],
                Arrays.stream(Objects.toString(name, "").trim().split("\\s+")).filter(word -> !word.isEmpty())
                        .map(word -> word.substring(0, 1).toUpperCase()).collect(Collectors.joining()));
    }

    public Employee(Integer tenantId, String name, Contract contract, Set<Skill> skillProficiencySet,
            String color, String shortId) {
        super(tenantId);
        this.name = name;
        this.contract = contract;
        this.skillProficiencySet = skillProficiencySet;
        this.color = color;
        this.shortId = shortId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Contract getContract() {
        return contract;
    }

    public void setContract(Contract contract) {
        this.contract = contract;
    }

    public Set<Skill> getSkillProficiencySet() {
        return skillProficiencySet;
    }

    public void setSkillProficiencySet(Set<Skill> skillProficiencySet) {
        this.skillProficiencySet = skillProficiencySet;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getShortId() {
        return shortId;
    }

    public void setShortId(String shortId) {
        this.shortId = shortId;
    }

    @Override
    public boolean equals(Object o) {
        // super.equals has already matched the class, so the cast cannot fail, and the tenant ids
        // must also agree.
        return super.equals(o) && Objects.equals(getTenantId(), ((Employee) o).getTenantId());
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal employees always share a hash.
        return Objects.hash(getId(), getTenantId());
    }

    @Override
    public String toString() {
        return name;
    }
}

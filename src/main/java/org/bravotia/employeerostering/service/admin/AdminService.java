/*
 * Wipes the whole store for all tenants and then reruns the roster generator's setup. Because the
 * class is marked @Transactional, all of it happens in one transaction. reset deletes through one
 * repository per entity type, in an order where each entity goes before those it refers to.
 * deleteAll loads every row and removes it through the repository. The generator's setup joins the
 * same transaction, so if it throws, the deletions roll back too.
 */
package org.bravotia.employeerostering.service.admin;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.transaction.Transactional;

import io.quarkus.hibernate.orm.panache.PanacheRepositoryBase;
import org.bravotia.employeerostering.service.contract.ContractRepository;
import org.bravotia.employeerostering.service.employee.EmployeeAvailabilityRepository;
import org.bravotia.employeerostering.service.employee.EmployeeRepository;
import org.bravotia.employeerostering.service.roster.RosterGenerator;
import org.bravotia.employeerostering.service.roster.RosterStateRepository;
import org.bravotia.employeerostering.service.rotation.TimeBucketRepository;
import org.bravotia.employeerostering.service.shift.ShiftRepository;
import org.bravotia.employeerostering.service.skill.SkillRepository;
import org.bravotia.employeerostering.service.spot.SpotRepository;
import org.bravotia.employeerostering.service.tenant.RosterConstraintConfigurationRepository;
import org.bravotia.employeerostering.service.tenant.TenantRepository;

@ApplicationScoped
@Transactional
public class AdminService {

    private ShiftRepository shiftRepository;
    private EmployeeAvailabilityRepository employeeAvailabilityRepository;
    private TimeBucketRepository timeBucketRepository;
    private EmployeeRepository employeeRepository;
    private ContractRepository contractRepository;
    private SpotRepository spotRepository;
    private SkillRepository skillRepository;
    private RosterConstraintConfigurationRepository rosterConstraintConfigurationRepository;
    private RosterStateRepository rosterStateRepository;
    private TenantRepository tenantRepository;
    private RosterGenerator rosterGenerator;

    @Inject
    public AdminService(ShiftRepository shiftRepository,
            EmployeeAvailabilityRepository employeeAvailabilityRepository,
            TimeBucketRepository timeBucketRepository, EmployeeRepository employeeRepository,
            ContractRepository contractRepository, SpotRepository spotRepository, SkillRepository skillRepository,
            RosterConstraintConfigurationRepository rosterConstraintConfigurationRepository,
            RosterStateRepository rosterStateRepository, TenantRepository tenantRepository,
            RosterGenerator rosterGenerator) {
        this.shiftRepository = shiftRepository;
        this.employeeAvailabilityRepository = employeeAvailabilityRepository;
        this.timeBucketRepository = timeBucketRepository;
        this.employeeRepository = employeeRepository;
        this.contractRepository = contractRepository;
        this.spotRepository = spotRepository;
        this.skillRepository = skillRepository;
        this.rosterConstraintConfigurationRepository = rosterConstraintConfigurationRepository;
        this.rosterStateRepository = rosterStateRepository;
        this.tenantRepository = tenantRepository;
        this.rosterGenerator = rosterGenerator;
    }

    /** Deletes every entity of every tenant, referring ones first, then sets up the generator's data again. */
    public void reset() {
        // Shifts go first because they point at spots and can point at employees, and both are
        // deleted later.
        deleteAll(shiftRepository);
        deleteAll(employeeAvailabilityRepository);
        deleteAll(timeBucketRepository);
        deleteAll(employeeRepository);
        deleteAll(contractRepository);
        deleteAll(spotRepository);
        deleteAll(skillRepository);
        deleteAll(rosterConstraintConfigurationRepository);
        // Roster states go before tenants because each one holds its tenant.
        deleteAll(rosterStateRepository);
        deleteAll(tenantRepository);
        // Writes nothing when the configured initial-data mode is anything other than DEMO_DATA,
        // and in that case the store stays empty after the reset.
        rosterGenerator.setUpInitialData();
    }

    /** One by one, so that Hibernate also deletes the rows of their join tables. */
    private static <E> void deleteAll(PanacheRepositoryBase<E, ?> repository) {
        // Every row of the type is loaded into memory first, so the cost grows with the size of
        // the table; an empty table deletes nothing.
        repository.listAll().forEach(repository::delete);
    }
}

/*
 * Builds the demo tenant's data in dependency order. It creates the tenant with its roster state,
 * then skills, spots that need them, contracts, and employees with a few whole-day availabilities.
 * It then adds time buckets and finally asks RosterController.provision to turn the buckets into
 * shifts. Each entity is persisted before any entity that refers to it, and every entity takes the
 * id returned by TenantController.addTenant as its tenant id.
 */
package org.bravotia.employeerostering.service.roster;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.EnumSet;
import java.util.Set;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.event.Observes;
import javax.inject.Inject;
import javax.transaction.Transactional;

import io.quarkus.runtime.StartupEvent;
import org.bravotia.employeerostering.domain.contract.Contract;
import org.bravotia.employeerostering.domain.employee.Employee;
import org.bravotia.employeerostering.domain.employee.EmployeeAvailability;
import org.bravotia.employeerostering.domain.employee.EmployeeAvailabilityState;
import org.bravotia.employeerostering.domain.roster.RosterState;
import org.bravotia.employeerostering.domain.rotation.TimeBucket;
import org.bravotia.employeerostering.domain.skill.Skill;
import org.bravotia.employeerostering.domain.spot.Spot;
import org.bravotia.employeerostering.domain.tenant.Tenant;
import org.bravotia.employeerostering.service.admin.SystemPropertiesRetriever;
import org.bravotia.employeerostering.service.contract.ContractRepository;
import org.bravotia.employeerostering.service.employee.EmployeeAvailabilityRepository;
import org.bravotia.employeerostering.service.employee.EmployeeRepository;
import org.bravotia.employeerostering.service.rotation.TimeBucketRepository;
import org.bravotia.employeerostering.service.skill.SkillRepository;
import org.bravotia.employeerostering.service.spot.SpotRepository;
import org.bravotia.employeerostering.service.tenant.TenantController;

/** Sets up the demo tenant at start and on reset, when the initial data is DEMO_DATA. */
@ApplicationScoped
public class RosterGenerator {

    /**
     * All seven days, for buckets that repeat every day.
     */
    private static final Set<DayOfWeek> EVERY_DAY = EnumSet.allOf(DayOfWeek.class);

    @Inject
    SystemPropertiesRetriever systemPropertiesRetriever;

    @Inject
    TenantController tenantController;

    @Inject
    SkillRepository skillRepository;

    @Inject
    SpotRepository spotRepository;

    @Inject
    ContractRepository contractRepository;

    @Inject
    EmployeeRepository employeeRepository;

    @Inject
    EmployeeAvailabilityRepository employeeAvailabilityRepository;

    @Inject
    TimeBucketRepository timeBucketRepository;

    @Inject
    RosterController rosterController;

    /**
     * Runs once per application start through the Quarkus StartupEvent.
     */
    void onStart(@Observes StartupEvent event) {
        setUpInitialData();
    }

    /**
     * One tenant whose draft week starts next Monday, with the shifts of the published week before
     * it and of the draft week provisioned from its rotation.
     */
    @Transactional
    public void setUpInitialData() {
        // Any other configured mode returns before anything is written.
        if (!SystemPropertiesRetriever.DEMO_DATA.equals(systemPropertiesRetriever.getDemoData())) {
            return;
        }
        ZoneId zoneId = systemPropertiesRetriever.determineZoneId();
        // next is strictly after today, so on a Wednesday it gives the coming Monday, and on a
        // Monday it gives the Monday seven days later.
        LocalDate firstDraftDate = LocalDate.now(zoneId).with(TemporalAdjusters.next(DayOfWeek.MONDAY));
        // The roster state carries the new Tenant, and the id of what addTenant returns becomes
        // the tenant id of every entity below.
        Integer tenantId = tenantController.addTenant(
                new RosterState(null, new Tenant("Demo hospital"), zoneId.getId(), firstDraftDate, 7, 7)).getId();

        Skill nursing = new Skill(tenantId, "Nursing");
        Skill surgery = new Skill(tenantId, "Surgery");
        Skill reception = new Skill(tenantId, "Reception");
        // Skills are persisted before the spots that require them, and spots before the time
        // buckets that name them.
        skillRepository.persist(nursing, surgery, reception);
        Spot ward = new Spot(tenantId, "Ward", Set.of(nursing));
        Spot operatingRoom = new Spot(tenantId, "Operating room", Set.of(surgery));
        Spot frontDesk = new Spot(tenantId, "Front desk", Set.of(reception));
        spotRepository.persist(ward, operatingRoom, frontDesk);
        Contract fullTime = new Contract(tenantId, "Full time", 600, 2400);
        Contract partTime = new Contract(tenantId, "Part time", 480, 1440);
        contractRepository.persist(fullTime, partTime);

        // Only the employees that get an availability are kept in variables; the rest are
        // persisted inside employee and need no reference.
        Employee amy = employee(tenantId, "Amy Cole", fullTime, nursing);
        employee(tenantId, "Beth Fox", fullTime, nursing);
        employee(tenantId, "Chad Green", fullTime, nursing);
        employee(tenantId, "Dan Jones", fullTime, nursing);
        Employee elsa = employee(tenantId, "Elsa King", partTime, nursing);
        employee(tenantId, "Flo Li", partTime, nursing);
        employee(tenantId, "Gus Poe", fullTime, surgery);
        employee(tenantId, "Hugo Rye", fullTime, surgery, nursing);
        Employee ivy = employee(tenantId, "Ivy Smith", fullTime, reception);
        employee(tenantId, "Jay Watt", partTime, reception, nursing);
        // One employee each is unavailable on the first draft day, desires the second and does not
        // want the third.
        availability(amy, firstDraftDate, EmployeeAvailabilityState.UNAVAILABLE, zoneId);
        availability(elsa, firstDraftDate.plusDays(1), EmployeeAvailabilityState.DESIRED, zoneId);
        availability(ivy, firstDraftDate.plusDays(2), EmployeeAvailabilityState.UNDESIRED, zoneId);

        Set<DayOfWeek> weekdays = EnumSet.range(DayOfWeek.MONDAY, DayOfWeek.FRIDAY);
        // The third ward bucket ends at 07:00, before its 23:00 start, so provision gives it a
        // shift that ends the next morning.
        timeBucketRepository.persist(
                new TimeBucket(tenantId, ward, LocalTime.of(7, 0), LocalTime.of(15, 0), EVERY_DAY),
                new TimeBucket(tenantId, ward, LocalTime.of(15, 0), LocalTime.of(23, 0), EVERY_DAY),
                new TimeBucket(tenantId, ward, LocalTime.of(23, 0), LocalTime.of(7, 0), EVERY_DAY),
                new TimeBucket(tenantId, operatingRoom, LocalTime.of(8, 0), LocalTime.of(16, 0), weekdays),
                new TimeBucket(tenantId, frontDesk, LocalTime.of(8, 0), LocalTime.of(16, 0),
                        EnumSet.range(DayOfWeek.MONDAY, DayOfWeek.SATURDAY)));
        // Covers fourteen dates, from the Monday a week before the draft week up to but not
        // including the Monday after it. The ward's three buckets give 42 shifts, the operating
        // room 10 and the front desk 12, which makes 64 in all.
        rosterController.provision(tenantId, firstDraftDate.minusDays(7), firstDraftDate.plusDays(7));
    }

    private Employee employee(Integer tenantId, String name, Contract contract, Skill... skills) {
        // Set.of rejects a repeated skill with IllegalArgumentException, so each skill may be
        // given only once.
        Employee employee = new Employee(tenantId, name, contract, Set.of(skills));
        employeeRepository.persist(employee);
        return employee;
    }

    /** The employee's whole day. */
    private void availability(Employee employee, LocalDate date, EmployeeAvailabilityState state, ZoneId zoneId) {
        // Runs from midnight to the next midnight in the zone, which spans 23 or 25 hours on a
        // daylight-saving change day.
        EmployeeAvailability availability = new EmployeeAvailability(employee.getTenantId(), employee,
                date.atStartOfDay(zoneId).toOffsetDateTime(), date.plusDays(1).atStartOfDay(zoneId).toOffsetDateTime());
        // The state is set after construction and before persist, so it is stored with the row.
        availability.setState(state);
        employeeAvailabilityRepository.persist(availability);
    }
}

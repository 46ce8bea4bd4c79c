/*
 * Drives one tenant's roster. It reads the roster state and a date window of shifts and
 * availabilities, provisions shifts from time buckets, hands the whole roster to the OptaPlanner
 * solver and moves the publish boundary. loadRoster gathers every entity of the tenant into a
 * Roster, which both the score call and the solver use. Solving runs in the background with the
 * tenant id as the problem id. Each new best solution goes to saveAssignments, and status and
 * terminate address the same problem id.
 */
package org.bravotia.employeerostering.service.roster;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.transaction.Transactional;
import javax.ws.rs.BadRequestException;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

import org.bravotia.employeerostering.domain.employee.view.EmployeeAvailabilityView;
import org.bravotia.employeerostering.domain.roster.Roster;
import org.bravotia.employeerostering.domain.roster.RosterState;
import org.bravotia.employeerostering.domain.rotation.TimeBucket;
import org.bravotia.employeerostering.domain.shift.Shift;
import org.bravotia.employeerostering.domain.shift.ShiftPinningFilter;
import org.bravotia.employeerostering.service.common.TenantLookup;
import org.bravotia.employeerostering.service.employee.EmployeeAvailabilityRepository;
import org.bravotia.employeerostering.service.employee.EmployeeRepository;
import org.bravotia.employeerostering.service.rotation.TimeBucketRepository;
import org.bravotia.employeerostering.service.shift.ShiftRepository;
import org.bravotia.employeerostering.service.skill.SkillRepository;
import org.bravotia.employeerostering.service.spot.SpotRepository;
import org.bravotia.employeerostering.service.tenant.RosterConstraintConfigurationRepository;
import org.optaplanner.core.api.score.ScoreManager;
import org.optaplanner.core.api.score.buildin.hardmediumsoftlong.HardMediumSoftLongScore;
import org.optaplanner.core.api.solver.SolverManager;
import org.optaplanner.core.api.solver.SolverStatus;

@Path("/rest/tenant/{tenantId}/roster")
@ApplicationScoped
@Produces(MediaType.APPLICATION_JSON)
public class RosterController {

    /**
     * Half-open overlap test: a row counts when it ends after the window starts and starts before
     * the window ends. A 23:00–07:00 shift from the day before the window is shown, but a shift
     * that ends exactly at the window start is not.
     */
    private static final String OVERLAPPING = "tenantId = ?1 and endDateTime > ?2 and startDateTime < ?3 order by startDateTime";

    /**
     * Shared by every save; accept answering true marks a shift the solver must leave as it is.
     */
    private static final ShiftPinningFilter PINNING_FILTER = new ShiftPinningFilter();

    @Inject
    SolverManager<Roster, Integer> solverManager;

    @Inject
    ScoreManager<Roster, HardMediumSoftLongScore> scoreManager;

    @Inject
    RosterStateRepository rosterStateRepository;

    @Inject
    RosterConstraintConfigurationRepository rosterConstraintConfigurationRepository;

    @Inject
    SkillRepository skillRepository;

    @Inject
    SpotRepository spotRepository;

    @Inject
    EmployeeRepository employeeRepository;

    @Inject
    EmployeeAvailabilityRepository employeeAvailabilityRepository;

    @Inject
    TimeBucketRepository timeBucketRepository;

    @Inject
    ShiftRepository shiftRepository;

    @GET
    @Path("/state")
    public RosterState getRosterState(@PathParam("tenantId") Integer tenantId) {
        return rosterStateRepository.findByTenant(tenantId);
    }

    /** What overlaps [startDate, endDate) in the tenant's zone, with the score of the whole roster. */
    @GET
    public Map<String, Object> getRosterView(@PathParam("tenantId") Integer tenantId,
            @QueryParam("startDate") String startDate, @QueryParam("endDate") String endDate) {
        RosterState rosterState = rosterStateRepository.findByTenant(tenantId);
        ZoneId zoneId = rosterState.toZoneId();
        // Both bounds are midnight in the tenant's zone, so endDate is excluded: dates one week
        // apart give seven days, and equal dates give an empty window.
        OffsetDateTime start = toDate(startDate).atStartOfDay(zoneId).toOffsetDateTime();
        OffsetDateTime end = toDate(endDate).atStartOfDay(zoneId).toOffsetDateTime();
        Map<String, Object> view = new LinkedHashMap<>();
        view.put("rosterState", rosterState);
        view.put("shiftList", shiftRepository.list(OVERLAPPING, tenantId, start, end));
        view.put("employeeAvailabilityList", employeeAvailabilityRepository.list(OVERLAPPING, tenantId, start, end)
                .stream().map(availability -> new EmployeeAvailabilityView(zoneId, availability))
                .collect(Collectors.toList()));
        // The score covers the whole roster, not just the window, and is computed from a fresh
        // load on each call.
        view.put("score", scoreManager.updateScore(loadRoster(tenantId)).toString());
        return view;
    }

    Roster loadRoster(Integer tenantId) {
        return new Roster(tenantId, rosterConstraintConfigurationRepository.findByTenant(tenantId),
                TenantLookup.list(skillRepository, tenantId), TenantLookup.list(spotRepository, tenantId),
                TenantLookup.list(employeeRepository, tenantId), TenantLookup.list(employeeAvailabilityRepository, tenantId),
                TenantLookup.list(shiftRepository, tenantId), rosterStateRepository.findByTenant(tenantId));
    }

    /** Solves the draft in the background; every best solution's assignments are saved. */
    @POST
    @Path("/solve")
    public void solve(@PathParam("tenantId") Integer tenantId) {
        Roster roster = loadRoster(tenantId);
        // The roster is loaded on the request thread before solving starts, and the problem finder
        // just hands it back; the call returns while solving goes on.
        solverManager.solveAndListen(tenantId, id -> roster, this::saveAssignments);
    }

    /** Only shifts that the solver may move, and that nobody has pinned since, take its employee. */
    @Transactional
    void saveAssignments(Roster roster) {
        for (Shift shift : roster.getShiftList()) {
            // A shift deleted while solving can no longer be found and is skipped.
            Shift stored = shiftRepository.findById(shift.getId());
            // If either copy is pinned, the stored employee is kept; a change is written at commit
            // by JPA dirty checking, with no explicit persist.
            if (stored != null && !PINNING_FILTER.accept(roster, shift) && !PINNING_FILTER.accept(roster, stored)) {
                stored.setEmployee(shift.getEmployee());
            }
        }
    }

    @POST
    @Path("/terminate")
    public void terminate(@PathParam("tenantId") Integer tenantId) {
        // Stops the tenant's solve by its problem id; assignments already saved from earlier best
        // solutions stay.
        solverManager.terminateEarly(tenantId);
    }

    @GET
    @Path("/status")
    public SolverStatus getSolverStatus(@PathParam("tenantId") Integer tenantId) {
        return solverManager.getSolverStatus(tenantId);
    }

    private static LocalDate toDate(String text) {
        try {
            // A missing parameter arrives as null, LocalDate.parse then throws
            // NullPointerException, and this catch turns that into 400 as well.
            return LocalDate.parse(text);
        } catch (RuntimeException e) {
            throw new BadRequestException("A date is given as yyyy-MM-dd, not " + text);
        }
    }

    @POST
    @Path("/provision")
    public List<Shift> provisionShifts(@PathParam("tenantId") Integer tenantId,
            @QueryParam("startDate") String startDate, @QueryParam("endDate") String endDate) {
        return provision(tenantId, toDate(startDate), toDate(endDate));
    }

    /**
     * One shift per time bucket per date in [startDate, endDate) whose day the bucket repeats on, in
     * the tenant's zone; a bucket whose end is not after its start ends on the next day.
     */
    @Transactional
    public List<Shift> provision(Integer tenantId, LocalDate startDate, LocalDate endDate) {
        // Each date's local start and end times are placed in the tenant's zone, so a bucket keeps
        // its wall-clock hours across a daylight-saving change.
        ZoneId zoneId = rosterStateRepository.findByTenant(tenantId).toZoneId();
        List<TimeBucket> timeBucketList = TenantLookup.list(timeBucketRepository, tenantId);
        List<Shift> shiftList = new ArrayList<>();
        // An endDate that is not after startDate makes no shifts and persists an empty list.
        for (LocalDate date = startDate; date.isBefore(endDate); date = date.plusDays(1)) {
            for (TimeBucket timeBucket : timeBucketList) {
                if (timeBucket.getRepeatOnDaySet().contains(date.getDayOfWeek())) {
                    // For example, a 23:00–07:00 bucket on date D gives a shift from D 23:00 to
                    // D+1 07:00, and a bucket whose end equals its start gives a shift one full
                    // day long.
                    LocalDate endDay = timeBucket.getEndTime().isAfter(timeBucket.getStartTime()) ? date : date.plusDays(1);
                    shiftList.add(new Shift(tenantId, timeBucket.getSpot(),
                            date.atTime(timeBucket.getStartTime()).atZone(zoneId).toOffsetDateTime(),
                            endDay.atTime(timeBucket.getEndTime()).atZone(zoneId).toOffsetDateTime()));
                }
            }
        }
        // All shifts are persisted in this one transaction, so a failure stores none of them.
        shiftRepository.persist(shiftList);
        return shiftList;
    }

    /** The first draft date moves on by the publish length. */
    @POST
    @Path("/publish")
    @Transactional
    public RosterState publish(@PathParam("tenantId") Integer tenantId) {
        RosterState rosterState = rosterStateRepository.findByTenant(tenantId);
        // For example, a first draft date on a Monday with a publish length of 7 moves to the
        // following Monday. The state is managed, so the change is written at commit.
        rosterState.setFirstDraftDate(rosterState.getFirstDraftDate().plusDays(rosterState.getPublishLength()));
        return rosterState;
    }
}

/*
 * Stores one tenant's time zone and the start and length of its draft window, as an entity tied
 * one-to-one to its Tenant. The solver sees it as a fact. Constraints take the tenant zone from
 * toZoneId, and ShiftPinningFilter pins each shift whose start isDraft rejects.
 */
package org.bravotia.employeerostering.domain.roster;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.OneToOne;
import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import org.bravotia.employeerostering.domain.common.AbstractPersistable;
import org.bravotia.employeerostering.domain.tenant.Tenant;

/** Days before firstDraftDate are published; the draftLength days from it are the draft. */
@Entity
public class RosterState extends AbstractPersistable {

    @Valid
    @NotNull
    @OneToOne(fetch = FetchType.EAGER)
    private Tenant tenant;

    /**
     * Must be a region or offset id that ZoneId.of accepts, or toZoneId throws DateTimeException.
     */
    @NotNull
    private String timeZone;

    @NotNull
    private LocalDate firstDraftDate;

    private int publishLength;

    private int draftLength;

    public RosterState() {
    }

    public RosterState(Integer tenantId, Tenant tenant, String timeZone, LocalDate firstDraftDate,
            int publishLength, int draftLength) {
        super(tenantId);
        this.tenant = tenant;
        this.timeZone = timeZone;
        this.firstDraftDate = firstDraftDate;
        this.publishLength = publishLength;
        this.draftLength = draftLength;
    }

    public ZoneId toZoneId() {
        return ZoneId.of(timeZone);
    }

    public boolean isDraft(OffsetDateTime dateTime) {
        // Uses the local date in the tenant zone, so the window turns over at the tenant's
        // midnight.
        LocalDate date = dateTime.atZoneSameInstant(toZoneId()).toLocalDate();
        // The range is half-open: with draftLength 7, the dates from firstDraftDate through six
        // days later are draft. A draftLength of 0 or less makes no date draft.
        return !date.isBefore(firstDraftDate) && date.isBefore(firstDraftDate.plusDays(draftLength));
    }

    public Tenant getTenant() {
        return tenant;
    }

    public void setTenant(Tenant tenant) {
        this.tenant = tenant;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public LocalDate getFirstDraftDate() {
        return firstDraftDate;
    }

    public void setFirstDraftDate(LocalDate firstDraftDate) {
        this.firstDraftDate = firstDraftDate;
    }

    public int getPublishLength() {
        return publishLength;
    }

    public void setPublishLength(int publishLength) {
        this.publishLength = publishLength;
    }

    public int getDraftLength() {
        return draftLength;
    }

    public void setDraftLength(int draftLength) {
        this.draftLength = draftLength;
    }
}

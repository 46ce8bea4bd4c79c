/*
 * Checks that the shift pinning filter counts a shift as pinned when the user pinned it or when it
 * starts outside the roster's draft window. Each case builds an eight-hour shift and asks a new
 * filter about it against one roster shared by the test, so the roster state must be set before
 * any check.
 */
package org.bravotia.employeerostering.domain.shift;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;

import org.bravotia.employeerostering.domain.roster.Roster;
import org.bravotia.employeerostering.domain.roster.RosterState;
import org.junit.jupiter.api.Test;

class ShiftPinningFilterTest {

    private final Roster roster = new Roster();

    /**
     * Gives the filter's verdict for a shift that starts at start; only the start time and the
     * user flag vary between cases.
     */
    private boolean pinned(OffsetDateTime start, boolean pinnedByUser) {
        Shift shift = new Shift(1, null, start, start.plusHours(8));
        shift.setPinnedByUser(pinnedByUser);
        return new ShiftPinningFilter().accept(roster, shift);
    }

    @Test
    void pinnedWhenPinnedByUserOrOutsideTheDraft() {
        // The draft is the week from Monday 4 January in Tokyo.
        roster.setRosterState(new RosterState(1, null, "Asia/Tokyo", LocalDate.of(2027, 1, 4), 7, 7));
        OffsetDateTime draftStart = OffsetDateTime.of(2027, 1, 4, 0, 0, 0, 0, ZoneOffset.ofHours(9));
        assertEquals(false, pinned(draftStart, false));
        assertEquals(true, pinned(draftStart, true));
        // One minute before the draft starts is outside it, so the filter pins the shift even
        // though the user did not.
        assertEquals(true, pinned(draftStart.minusMinutes(1), false));
        // The draft runs seven days, so its last minute is still open and the instant exactly
        // seven days later is pinned.
        assertEquals(false, pinned(draftStart.plusDays(7).minusMinutes(1), false));
        assertEquals(true, pinned(draftStart.plusDays(7), false));
        // 16:00 UTC on the 3rd is 1:00 on the 4th in Tokyo.
        assertEquals(false, pinned(OffsetDateTime.of(2027, 1, 3, 16, 0, 0, 0, ZoneOffset.UTC), false));
    }
}

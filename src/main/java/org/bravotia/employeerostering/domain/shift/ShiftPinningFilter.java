package org.bravotia.employeerostering.domain.shift;

import org.bravotia.employeerostering.domain.roster.Roster;
import org.optaplanner.core.api.domain.entity.PinningFilter;

/** A shift is pinned when the user pinned it or it does not start inside the draft window. */
public class ShiftPinningFilter implements PinningFilter<Roster, Shift> {

    @Override
    public boolean accept(Roster roster, Shift shift) {
        return shift.isPinnedByUser() || !roster.getRosterState().isDraft(shift.getStartDateTime());
    }
}

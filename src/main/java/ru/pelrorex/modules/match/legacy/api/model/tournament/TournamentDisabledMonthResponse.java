/*
 * Wraps a list of integer months; the getter hands back the stored list itself, or null if unset.
 */
package ru.pelrorex.modules.match.legacy.api.model.tournament;

import java.util.List;

public class TournamentDisabledMonthResponse {
    private List<Integer> disabledMonths;

    public List<Integer> getDisabledMonths() {
        return disabledMonths;
    }
}

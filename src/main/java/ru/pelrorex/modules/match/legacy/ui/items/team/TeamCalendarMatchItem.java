/*
 * Team calendar match item that adds the id of the tournament the match belongs to, held as a long
 * that stays 0 until set.
 */
package ru.pelrorex.modules.match.legacy.ui.items.team;

import ru.pelrorex.modules.match.legacy.ui.items.LegacyCalendarMatchItem;

public class TeamCalendarMatchItem extends LegacyCalendarMatchItem {
    private long tournamentId;

    public long getTournamentId() {
        return tournamentId;
    }

    public void setTournamentId(long tournamentId) {
        this.tournamentId = tournamentId;
    }
}

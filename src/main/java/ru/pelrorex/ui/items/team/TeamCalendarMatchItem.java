/*
 * Extends the legacy calendar match item with a tournament id that stays 0 until a caller sets it.
 */
package ru.pelrorex.ui.items.team;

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

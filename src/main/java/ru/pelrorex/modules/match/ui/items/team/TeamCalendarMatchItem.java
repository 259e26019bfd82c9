/*
 * Calendar match item with a mutable tournament id, which stays 0 until setTournamentId is called.
 */
package ru.pelrorex.modules.match.ui.items.team;

import ru.pelrorex.modules.match.ui.items.CalendarMatchItem;

public class TeamCalendarMatchItem extends CalendarMatchItem {

	private long tournamentId;

	public long getTournamentId() {
		return tournamentId;
	}

	public void setTournamentId(long tournamentId) {
		this.tournamentId = tournamentId;
	}
}

package ru.pelrorex.ui.items.team;

import ru.pelrorex.ui.items.calendar.CalendarMatchItem;

/**
 * A calendar match row that also remembers which tournament it belongs to.
 */
public class TeamCalendarMatchItem extends CalendarMatchItem {
	private long tournamentId;

	public long getTournamentId() {
		return tournamentId;
	}

	public void setTournamentId(long tournamentId) {
		this.tournamentId = tournamentId;
	}
}

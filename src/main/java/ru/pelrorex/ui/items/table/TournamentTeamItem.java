/*
 * One team row of a tournament table, keeping the team and its stats array as given.
 */
package ru.pelrorex.ui.items.table;

import ru.pelrorex.api.model.tournament.TournamentTable;
import ru.pelrorex.ui.items.Item;

public class TournamentTeamItem extends Item {
	public final TournamentTable.Command command;
	public final String number;
	public final String[] stats;

	public TournamentTeamItem(TournamentTable.Command command, boolean byConference, String[] stats) {
		this.command = command;
		// The shown place is the conference place when byConference is true and the overall place
		// otherwise, e.g. conference place 3 becomes "3".
		this.number = String.valueOf(byConference ? command.getConferencePlace() : command.getPlace());
		this.stats = stats;
	}

	@Override
	public long getId() {
		return command.getTagId();
	}

	@Override
	public int getViewType() {
		return 2130903452;
	}
}

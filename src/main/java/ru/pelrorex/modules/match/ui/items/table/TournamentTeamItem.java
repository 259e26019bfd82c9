/*
 * Row item for one team in a tournament table, holding the team object, its place as text and the
 * caller's stats array.
 */
package ru.pelrorex.modules.match.ui.items.table;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.api.model.TournamentTable;

public class TournamentTeamItem extends Item {

	public static final int VIEW_TYPE = R.layout.item_tournament_row;

	public final String number;
	public final String[] stats;
	public final TournamentTable.Command command;

	public TournamentTeamItem(TournamentTable.Command command, boolean byConference, String[] stats) {
		this.command = command;

		// The shown number is the conference place when byConference is true and the overall place
		// otherwise; for example, place 3 becomes "3".
		this.number = String.valueOf(byConference
				? command.getConferencePlace()
				: command.getPlace());

		this.stats = stats;
	}

	@Override
	public long getId() {
		// The item id is the team's tag id.
		return command.getTagId();
	}

	@Override
	public int getViewType() {
		return VIEW_TYPE;
	}
}

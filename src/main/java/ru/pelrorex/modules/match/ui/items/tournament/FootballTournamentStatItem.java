/*
 * Tournament stat player item that always uses the fouls layout and carries a stat type that can
 * be changed.
 */
package ru.pelrorex.modules.match.ui.items.tournament;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.entities.TournamentStatTypes;

public class FootballTournamentStatItem extends TournamentStatPlayerItem {

	public static final int VIEW_TYPE = R.layout.item_tournament_stat_player_fouls;

	/**
	 * The type is null until setType is called and does not affect getViewType.
	 */
	private TournamentStatTypes type;

	public TournamentStatTypes getType() {
		return type;
	}

	public void setType(TournamentStatTypes type) {
		this.type = type;
	}

	@Override
	public int getViewType() {
		return VIEW_TYPE;
	}
}

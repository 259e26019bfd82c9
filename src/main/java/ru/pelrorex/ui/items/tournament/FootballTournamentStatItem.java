/*
 * A tournament stat player item with a fixed view type that also carries a stat type, null until
 * setType is called.
 */
package ru.pelrorex.ui.items.tournament;

import ru.pelrorex.domain.model.TournamentStatTypes;

public class FootballTournamentStatItem extends TournamentStatPlayerItem {
	private TournamentStatTypes type;

	public TournamentStatTypes getType() {
		return type;
	}

	public void setType(TournamentStatTypes type) {
		this.type = type;
	}

	@Override
	public int getViewType() {
		return 2130903302;
	}
}

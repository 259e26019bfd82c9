/*
 * A tournament stat player item whose view type is fixed for each instance by the constructor
 * argument.
 */
package ru.pelrorex.ui.items.tournament;

public class HockeyTournamentStatPlayerItem extends TournamentStatPlayerItem {
	private final int viewType;

	public HockeyTournamentStatPlayerItem(int viewType) {
		this.viewType = viewType;
	}

	@Override
	public int getViewType() {
		return viewType;
	}
}

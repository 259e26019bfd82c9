/*
 * Player row in team statistics whose layout is chosen by the caller, such as one of the football
 * or hockey player and goalkeeper constants. It also carries an odd flag that can be changed.
 */
package ru.pelrorex.modules.match.ui.items.team;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.ui.items.PlayerItemBase;

public class TeamStatPlayerItem extends PlayerItemBase {

	public static final int VIEW_TYPE_FOOTBALL_PLAYER = R.layout.football_item_team_stat_player;
	public static final int VIEW_TYPE_FOOTBALL_GOALKEEPER = R.layout.football_item_team_stat_goalkeeper;

	public static final int VIEW_TYPE_HOCKEY_PLAYER = R.layout.hockey_item_team_stat_player;
	public static final int VIEW_TYPE_HOCKEY_GOALKEEPER = R.layout.hockey_item_team_stat_goalkeeper;

	private final int viewType;

	/**
	 * The odd flag is false until setOdd is called; it has no effect on the view type.
	 */
	private boolean odd;

	public TeamStatPlayerItem(int viewType) {
		this.viewType = viewType;
	}

	@Override
	public int getViewType() {
		return viewType;
	}

	public boolean isOdd() {
		return odd;
	}

	public void setOdd(boolean odd) {
		this.odd = odd;
	}
}

/*
 * Team statistics section header built on TableSectionItem, with layout constants for football and
 * hockey player and goalkeeper sections.
 */
package ru.pelrorex.modules.match.ui.items.team;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.ui.items.table.TableSectionItem;

public class TeamStatSectionItem extends TableSectionItem {

	public static final int VIEW_TYPE_FOOTBALL_PLAYER = R.layout.football_item_team_stat_player_section;
	public static final int VIEW_TYPE_FOOTBALL_GOALKEEPER = R.layout.football_item_team_stat_goalkeeper_section;

	public static final int VIEW_TYPE_HOCKEY_PLAYER = R.layout.hockey_item_team_stat_player_section;
	public static final int VIEW_TYPE_HOCKEY_GOALKEEPER = R.layout.hockey_item_team_stat_goalkeeper_section;

	/**
	 * The one-argument constructor builds a non-total section; use the two-argument form with true
	 * to build a totals section.
	 */
	public TeamStatSectionItem(int viewType) {
		this(viewType, false);
	}

	public TeamStatSectionItem(int viewType, boolean total) {
		super(viewType, total);
	}
}

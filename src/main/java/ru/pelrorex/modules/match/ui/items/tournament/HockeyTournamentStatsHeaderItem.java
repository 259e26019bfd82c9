/*
 * Holds layout constants for six hockey tournament stat header kinds. The constructor is
 * protected, so only subclasses or code in the same package can create one. The item is always
 * non-total.
 */
package ru.pelrorex.modules.match.ui.items.tournament;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.ui.items.table.TableSectionItem;

public class HockeyTournamentStatsHeaderItem extends TableSectionItem {

	public static final int VIEW_TYPE_SCORER = R.layout.hockey_item_tournament_stat_header_scorer;
	public static final int VIEW_TYPE_UTILITY = R.layout.hockey_item_tournament_stat_header_utility;
	public static final int VIEW_TYPE_VIOLATION = R.layout.hockey_item_tournament_stat_header_violation;
	public static final int VIEW_TYPE_TIME = R.layout.hockey_item_tournament_stat_header_time;
	public static final int VIEW_TYPE_WHITEWASH = R.layout.hockey_item_tournament_stat_header_whitewash;
	public static final int VIEW_TYPE_SAVE = R.layout.hockey_item_tournament_stat_header_save;

	/**
	 * Because 0 is passed up as the view type, getViewType returns 0 unless a subclass overrides
	 * it.
	 */
	protected HockeyTournamentStatsHeaderItem() {
		super(0, false);
	}
}

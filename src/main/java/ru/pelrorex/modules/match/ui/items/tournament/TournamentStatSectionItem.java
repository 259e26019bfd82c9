/*
 * Non-total tournament stat section header whose layout comes from the caller, such as the plain
 * header constant or the fouls header constant.
 */
package ru.pelrorex.modules.match.ui.items.tournament;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.ui.items.table.TableSectionItem;

public class TournamentStatSectionItem extends TableSectionItem {

	public static final int VIEW_TYPE = R.layout.item_tournament_stat_header;
	public static final int VIEW_TYPE_FOULS = R.layout.item_tournament_stat_header_fouls;

	public TournamentStatSectionItem(int viewType) {
		super(viewType, false);
	}
}

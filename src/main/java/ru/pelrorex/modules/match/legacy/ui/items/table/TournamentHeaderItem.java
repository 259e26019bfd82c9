/*
 * Non-total table section that uses the tournament header layout as its view type and is filled
 * with the given cell values.
 */
package ru.pelrorex.modules.match.legacy.ui.items.table;

import ru.pelrorex.modules.match.R;

public class TournamentHeaderItem extends TableSectionItem {

	public static final int VIEW_TYPE = R.layout.item_tournament_header;

	public TournamentHeaderItem(CharSequence[] values) {
		super(VIEW_TYPE, false);
		setValues(values);
	}
}

/*
 * A section header item with a fixed view type and a false second flag, filled with the given
 * values.
 */
package ru.pelrorex.ui.items.table;

import ru.pelrorex.ui.items.SectionItem;

public class TournamentHeaderItem extends SectionItem {
	public TournamentHeaderItem(CharSequence[] values) {
		super(2130903451, false);
		//noinspection RedundantCast
		setValues((CharSequence[]) values);
	}
}

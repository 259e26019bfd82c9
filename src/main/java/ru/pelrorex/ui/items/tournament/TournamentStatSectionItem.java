/*
 * A section item with a caller-given view type and a second flag that is always false.
 */
package ru.pelrorex.ui.items.tournament;

import ru.pelrorex.ui.items.SectionItem;

public class TournamentStatSectionItem extends SectionItem {
	public TournamentStatSectionItem(int viewType) {
		super(viewType, false);
	}
}

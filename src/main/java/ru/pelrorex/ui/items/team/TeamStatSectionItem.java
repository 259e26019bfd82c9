/*
 * A section item whose view type comes from the caller; the one-argument constructor sets the
 * total flag to false.
 */
package ru.pelrorex.ui.items.team;

import ru.pelrorex.ui.items.SectionItem;

public class TeamStatSectionItem extends SectionItem {
	public TeamStatSectionItem(int viewType, boolean total) {
		super(viewType, total);
	}

	public TeamStatSectionItem(int viewType) {
		this(viewType, false);
	}
}

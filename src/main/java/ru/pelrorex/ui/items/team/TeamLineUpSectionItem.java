/*
 * A section item that carries only a name and is shown with a fixed view type.
 */
package ru.pelrorex.ui.items.team;

import ru.pelrorex.ui.items.Item;

public class TeamLineUpSectionItem extends Item {
	public final String name;

	public TeamLineUpSectionItem(String name) {
		this.name = name;
	}

	@Override
	public int getViewType() {
		return 2130903291;
	}
}

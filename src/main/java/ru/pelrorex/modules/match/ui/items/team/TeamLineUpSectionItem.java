/*
 * Section header item in a team line-up that carries a fixed name and always reports the line-up
 * section layout.
 */
package ru.pelrorex.modules.match.ui.items.team;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.R;

public class TeamLineUpSectionItem extends Item {

	public static final int VIEW_TYPE = R.layout.item_team_lineup_section;
	public final String name;

	public TeamLineUpSectionItem(String name) {
		this.name = name;
	}

	@Override
	public int getViewType() {
		return VIEW_TYPE;
	}
}

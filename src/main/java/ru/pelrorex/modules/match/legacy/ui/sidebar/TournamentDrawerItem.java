/*
 * Drawer entry for a tournament that renders with its own sidebar layout and prints as a short
 * id-and-name string.
 */
package ru.pelrorex.modules.match.legacy.ui.sidebar;

import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.utils.text.StringUtils;

public class TournamentDrawerItem extends PrimaryDrawerItem {

	@Override
	public int getLayoutRes() {
		return R.layout.item_sidebar_tournament;
	}

	@Override
	public String toString() {
		// The name part is left out when the name is null or its string form is empty, so
		// identifier 5 with no name gives { id: 5 }.
		if (getName() == null || !StringUtils.notEmpty(this.getName().toString())) {
			return "{ id: " + getIdentifier() + " }";
		} else {
			return "{ id: " + getIdentifier() + "; name: " + this.getName().getText() + " }";
		}
	}
}

/*
 * List item for the personal search view whose view type is the item_personal_search_view layout
 * resource id, exposed as a constant.
 */
package ru.pelrorex.modules.feed.extended.ui.items.personal_search;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.feed_extended.R;

public class PersonalSearchViewItem extends Item {

	public static final int VIEW_TYPE = R.layout.item_personal_search_view;

	@Override
	public int getViewType() {
		return VIEW_TYPE;
	}

}

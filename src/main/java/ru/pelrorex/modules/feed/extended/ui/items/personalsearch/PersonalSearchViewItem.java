/*
 * A list item with no data of its own; its view type is the id of the item_personal_search_view
 * layout.
 */
package ru.pelrorex.modules.feed.extended.ui.items.personalsearch;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.feed_extended.R;

public class PersonalSearchViewItem extends Item {
    public static final int VIEW_TYPE = R.layout.item_personal_search_view;

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }
}

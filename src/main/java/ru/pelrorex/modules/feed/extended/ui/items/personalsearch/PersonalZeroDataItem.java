/*
 * A list item with no data of its own; its view type is the id of the
 * item_personal_search_zero_data layout.
 */
package ru.pelrorex.modules.feed.extended.ui.items.personalsearch;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.feed_extended.R;

public class PersonalZeroDataItem extends Item {

    public static int VIEW_TYPE = R.layout.item_personal_search_zero_data;

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }
}

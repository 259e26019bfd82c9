/*
 * A list item with no data of its own; its view type is the id of the item_personal_progress
 * layout.
 */
package ru.pelrorex.modules.feed.extended.ui.items.personalsearch;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.feed_extended.R;

public class PersonalProgressItem extends Item {

    public static int VIEW_TYPE = R.layout.item_personal_progress;

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }
}

/*
 * Deprecated list item whose view type is the divider layout's resource id.
 */
package ru.pelrorex.modules.core.ui.items;

import ru.pelrorex.modules.core.R;

@Deprecated
public class ItemsDividerItem extends Item {
    public static final int VIEW_TYPE_DIVIDER = R.layout.item_divider;

    @Override
    public int getViewType() {
        return VIEW_TYPE_DIVIDER;
    }
}

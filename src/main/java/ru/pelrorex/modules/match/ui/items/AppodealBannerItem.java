/*
 * Marks a list position for the banner row, using the layout resource ID itself as its view type.
 */
package ru.pelrorex.modules.match.ui.items;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.R;

public class AppodealBannerItem extends Item {
    public static final int VIEW_TYPE = R.layout.item_appodeal_banner;

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }
}

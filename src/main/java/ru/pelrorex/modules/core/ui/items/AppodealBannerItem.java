/*
 * List item that uses its banner layout resource id as its view type.
 */
package ru.pelrorex.modules.core.ui.items;

import ru.pelrorex.modules.core.R;

public class AppodealBannerItem extends Item {

    public static final int VIEW_TYPE = R.layout.item_appodeal_banner;

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

}

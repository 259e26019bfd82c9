/*
 * List item that reports the ad banner layout id as its view type.
 */
package ru.pelrorex.ads;

import ru.pelrorex.ui.items.Item;

public class AppodealBannerItem extends Item {
    @Override
    public int getViewType() {
        return R.layout.ad_item_banner;
    }
}

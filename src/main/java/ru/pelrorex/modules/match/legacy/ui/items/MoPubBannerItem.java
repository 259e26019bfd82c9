/*
 * Data-free list item whose view type is the core module's banner layout resource id.
 */
package ru.pelrorex.modules.match.legacy.ui.items;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.core.ui.items.Item;

public class MoPubBannerItem extends Item {

    public static final int VIEW_TYPE = R.layout.item_mopub_banner;

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }
}

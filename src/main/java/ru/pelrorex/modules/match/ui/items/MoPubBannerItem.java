package ru.pelrorex.modules.match.ui.items;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.core.ui.items.Item;

/**
 * Generic banner row using the core module's layout.
 */
public class MoPubBannerItem extends Item {
    public static final int VIEW_TYPE = R.layout.item_mopub_banner;

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }
}

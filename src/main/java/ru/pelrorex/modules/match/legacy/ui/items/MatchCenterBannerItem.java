/*
 * List item that carries no data. Its view type is its own layout resource id. It asks for a
 * decoration to be drawn before it and none after.
 */
package ru.pelrorex.modules.match.legacy.ui.items;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.R;

public class MatchCenterBannerItem extends Item {

    /**
     * A layout resource id serves as the view type, so it cannot collide with another layout's
     * type.
     */
    public static final int VIEW_TYPE = R.layout.item_match_center_mopub_banner;

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    @Override
    public boolean shouldDrawDecorationBefore() {
        return true;
    }

    @Override
    public boolean shouldDrawDecorationAfter() {
        return false;
    }
}

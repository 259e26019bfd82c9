/*
 * A banner entry in the match center list. Decoration is drawn before it but not after it.
 */
package ru.pelrorex.modules.match.ui.items;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.R;

public class MatchCenterBannerItem extends Item {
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

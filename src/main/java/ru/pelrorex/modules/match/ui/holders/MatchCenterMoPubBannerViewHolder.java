/*
 * Holds the banner row, whose view is handed to the callback once when the holder is created.
 * bindData changes nothing per item.
 */
package ru.pelrorex.modules.match.ui.holders;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.pelrorex.modules.core.ui.holders.BaseItemHolder;
import ru.pelrorex.modules.match.ui.items.MatchCenterBannerItem;

public class MatchCenterMoPubBannerViewHolder extends BaseItemHolder<MatchCenterBannerItem> {
    @BindView
    View bannerLayout;

    public MatchCenterMoPubBannerViewHolder(View view, MoPubBannerCallback callback) {
        super(view);
        // Fills bannerLayout, so it must run before bindBanner.
        ButterKnife.bind(this, view);

        callback.bindBanner(bannerLayout);
    }

    @Override
    public void bindData(MatchCenterBannerItem data) {
    }

    public interface MoPubBannerCallback {
        void bindBanner(View bannerView);
    }
}

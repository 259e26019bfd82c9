/*
 * Holds a list row whose only content is the banner_layout view. ButterKnife binds that view, and
 * then the constructor hands it to the caller's callback. Because bindData is empty, the callback
 * runs once for each holder that is built, not each time an item is bound.
 */
package ru.pelrorex.modules.match.legacy.ui.holders;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.pelrorex.modules.core.ui.holders.BaseItemHolder;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.items.MatchCenterBannerItem;

public class MatchCenterMoPubBannerViewHolder extends BaseItemHolder<MatchCenterBannerItem> {


    @BindView(R.id.banner_layout)
    View bannerLayout;

    public MatchCenterMoPubBannerViewHolder(View itemView, MoPubBannerCallback callback) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        // This call has to come after ButterKnife.bind. Before that, bannerLayout is still null,
        // and the callback would receive null.
        callback.bindBanner(bannerLayout);
    }

    @Override
    public void bindData(MatchCenterBannerItem data) {

    }

    public interface MoPubBannerCallback {
        void bindBanner(View bannerView);
    }
}

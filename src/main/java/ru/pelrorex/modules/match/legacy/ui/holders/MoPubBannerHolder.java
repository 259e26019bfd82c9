/*
 * List row holder for a banner. It exposes the root LinearLayout to callers and binds, but does
 * not expose, a FrameLayout container. bindData does nothing, so whatever goes into the root view
 * is placed there by outside code through getBannerView.
 */
package ru.pelrorex.modules.match.legacy.ui.holders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.pelrorex.modules.core.ui.holders.BaseItemHolder;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.items.MoPubBannerItem;

public class MoPubBannerHolder extends BaseItemHolder<MoPubBannerItem> {

    @BindView(R.id.root) LinearLayout bannerView;
    @BindView(R.id.banner_container) FrameLayout bannerContainer;

    public MoPubBannerHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Returns the view bound from R.id.root. This is null if the binding has been unbound.
     */
    public LinearLayout getBannerView() {
        return bannerView;
    }

    @Override
    public void bindData(MoPubBannerItem data) {

    }
}

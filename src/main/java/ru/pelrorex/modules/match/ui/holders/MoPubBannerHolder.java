/*
 * Holder for a banner row that only supplies its views to outside code. The banner content is not
 * bound here, and getBannerView exposes the root layout so callers can place the banner
 * themselves.
 */
package ru.pelrorex.modules.match.ui.holders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.pelrorex.modules.core.ui.holders.BaseItemHolder;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.ui.items.MoPubBannerItem;

public class MoPubBannerHolder extends BaseItemHolder<MoPubBannerItem> {

    @BindView(R.id.root) LinearLayout bannerView;

    @BindView(R.id.banner_container) FrameLayout bannerContainer;

    public LinearLayout getBannerView() {
        return bannerView;
    }

    public MoPubBannerHolder(View itemView) {
        super(itemView);
        // Fills both @BindView fields through the generated binding class. It must run before
        // getBannerView is used.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(MoPubBannerItem item) {
        // do nothing
    }
}

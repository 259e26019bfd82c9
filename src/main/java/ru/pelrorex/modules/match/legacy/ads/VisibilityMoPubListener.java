/*
 * Turns banner load results into visibility: on a successful load the layout and banner are shown,
 * and on failure both are set to GONE. Any null argument is skipped.
 */
package ru.pelrorex.modules.match.legacy.ads;

import android.view.View;

import com.mopub.mobileads.MoPubView;

public class VisibilityMoPubListener implements MoPubBannerDelegate.MoPubListener {
    @Override
    public void onBannerLoaded(MoPubView banner, View bannerLayout) {
        if (bannerLayout != null) {
            bannerLayout.setVisibility(View.VISIBLE);
        }
        if (banner != null) {
            banner.setVisibility(View.VISIBLE);
        }
    }

    /**
     * GONE rather than INVISIBLE, so the empty ad area takes no layout space.
     */
    @Override
    public void onBannerFailedToLoad(MoPubView banner, View bannerLayout) {
        if (bannerLayout != null) {
            bannerLayout.setVisibility(View.GONE);
        }
        if (banner != null) {
            banner.setVisibility(View.GONE);
        }
    }
}

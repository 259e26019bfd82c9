/*
 * Makes the banner and its layout visible when a load succeeds, and sets both to GONE when it
 * fails, so a failed banner takes no space; whichever of the two is null is skipped.
 */
package ru.pelrorex.modules.match.ads;

import android.view.View;

import com.mopub.mobileads.MoPubView;

public class VisibilityMoPubListener implements MoPubBannerDelegate.MoPubListener {
    @Override
    public void onBannerLoaded(MoPubView banner, View bannerLayout) {
        if (bannerLayout != null)
            bannerLayout.setVisibility(View.VISIBLE);
        if (banner != null)
            banner.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBannerFailedToLoad(MoPubView banner, View bannerLayout) {
        if (bannerLayout != null)
            bannerLayout.setVisibility(View.GONE);
        if (banner != null)
            banner.setVisibility(View.GONE);
    }
}

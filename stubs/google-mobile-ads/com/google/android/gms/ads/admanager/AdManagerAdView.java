// Stand-in for Google Mobile Ads' AdManagerAdView (newer API): a banner view that loads nothing.
// loadAd reports "no fill" to its AdListener (see NoFill) and the view stays empty.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NoFill;

/**
 * The ad unit, sizes and listener are only stored, and pause and resume do nothing. A destroy that
 * comes before the posted no-fill report runs drops that report.
 */
public final class AdManagerAdView extends FrameLayout {

    @Nullable private AdListener adListener;
    @Nullable private AdSize[] adSizes;
    @Nullable private String adUnitId;
    private boolean destroyed;

    public AdManagerAdView(@NonNull Context context) {
        super(context);
    }

    @Nullable
    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(@Nullable AdListener adListener) {
        this.adListener = adListener;
    }

    public AdSize getAdSize() {
        return adSizes != null && adSizes.length > 0 ? adSizes[0] : null;
    }

    public void setAdSizes(@NonNull AdSize... adSizes) {
        this.adSizes = adSizes;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(@NonNull String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(@NonNull AdManagerAdRequest request) {
        NoFill.report(() -> {
            if (!destroyed && adListener != null) {
                adListener.onAdFailedToLoad(NoFill.error());
            }
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}

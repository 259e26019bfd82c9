// Stand-in for Yandex Mobile Ads' BannerAdView: a banner view that loads nothing. loadAd reports
// "no fill" to its listener (see NoFill) and the view stays empty.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.NoFill;

public class BannerAdView extends FrameLayout {

    @Nullable private BannerAdEventListener listener;
    @Nullable private String adUnitId;
    @Nullable private BannerAdSize adSize;
    private final Runnable reportNoFill = () -> {
        if (listener != null) {
            listener.onAdFailedToLoad(NoFill.error());
        }
    };

    public BannerAdView(@NonNull Context context) {
        super(context);
    }

    public void setAdUnitId(@NonNull String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(@NonNull BannerAdSize adSize) {
        this.adSize = adSize;
    }

    public void setBannerAdEventListener(@Nullable BannerAdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(@NonNull AdRequest adRequest) {
        NoFill.report(reportNoFill);
    }

    public void destroy() {
        NoFill.cancel(reportNoFill);
        listener = null;
        removeAllViews();
    }
}

// Stand-in for Yandex Mobile Ads' InterstitialAdLoader: loadAd reports "no fill" to its listener
// (see NoFill); cancelLoading drops a report that has not been made yet.
package com.yandex.mobile.ads.interstitial;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.NoFill;

public class InterstitialAdLoader {

    @Nullable private InterstitialAdLoadListener listener;
    private final Runnable reportNoFill = () -> {
        if (listener != null) {
            listener.onAdFailedToLoad(NoFill.error());
        }
    };

    public InterstitialAdLoader(@NonNull Context context) {
    }

    public void setAdLoadListener(@Nullable InterstitialAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(@NonNull AdRequestConfiguration adRequestConfiguration) {
        NoFill.report(reportNoFill);
    }

    public void cancelLoading() {
        NoFill.cancel(reportNoFill);
    }
}

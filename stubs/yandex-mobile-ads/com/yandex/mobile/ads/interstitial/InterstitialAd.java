// Stand-in for Yandex Mobile Ads' InterstitialAd, in both the shapes the app uses: the older SDK's
// (made with a context, loaded with loadAd) and the newer one's (given by InterstitialAdLoader,
// shown with show(activity)). A load reports "no fill" (see NoFill), so nothing is ever shown.
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.NoFill;

public class InterstitialAd {

    @Nullable private InterstitialAdEventListener listener;
    @Nullable private String blockId;

    public InterstitialAd(@NonNull Context context) {
    }

    public void setBlockId(@NonNull String blockId) {
        this.blockId = blockId;
    }

    public void setInterstitialAdEventListener(@Nullable InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    public void setAdEventListener(@Nullable InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(@NonNull AdRequest adRequest) {
        NoFill.report(() -> {
            if (listener != null) {
                listener.onAdFailedToLoad(NoFill.error());
            }
        });
    }

    /** Shows a loaded ad; none is ever loaded here. */
    public void show() {
    }

    public void show(@NonNull Activity activity) {
    }
}

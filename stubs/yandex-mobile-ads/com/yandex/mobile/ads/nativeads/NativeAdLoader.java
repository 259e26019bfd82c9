// Stand-in for Yandex Mobile Ads' NativeAdLoader: loadAd reports "no fill" to its listener (see
// NoFill); cancelLoading drops a report that has not been made yet.
package com.yandex.mobile.ads.nativeads;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.mobile.ads.common.NoFill;

public class NativeAdLoader {

    @Nullable private NativeAdLoadListener listener;
    private final Runnable reportNoFill = () -> {
        if (listener != null) {
            listener.onAdFailedToLoad(NoFill.error());
        }
    };

    public NativeAdLoader(@NonNull Context context) {
    }

    public void setNativeAdLoadListener(@Nullable NativeAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(@NonNull NativeAdRequestConfiguration configuration) {
        NoFill.report(reportNoFill);
    }

    public void cancelLoading() {
        NoFill.cancel(reportNoFill);
    }
}

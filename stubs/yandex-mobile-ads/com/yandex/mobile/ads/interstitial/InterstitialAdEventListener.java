// Stand-in for Yandex Mobile Ads' InterstitialAdEventListener, in both the shapes the app uses:
// the older SDK's (load results on the ad itself) and the newer one's (show events). Each event
// does nothing unless overridden; here only onAdFailedToLoad (no fill) is ever called.
package com.yandex.mobile.ads.interstitial;

import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;

public interface InterstitialAdEventListener {

    default void onAdLoaded() {
    }

    default void onAdFailedToLoad(AdRequestError error) {
    }

    default void onAdShown() {
    }

    default void onAdFailedToShow(AdError adError) {
    }

    default void onAdDismissed() {
    }

    default void onAdClicked() {
    }

    default void onLeftApplication() {
    }

    default void onReturnedToApplication() {
    }

    default void onAdImpression(ImpressionData impressionData) {
    }
}

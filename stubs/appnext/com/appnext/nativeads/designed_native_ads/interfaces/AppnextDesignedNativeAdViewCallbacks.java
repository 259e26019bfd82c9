// Stand-in for Appnext's AppnextDesignedNativeAdViewCallbacks (not served).
package com.appnext.nativeads.designed_native_ads.interfaces;

import com.appnext.core.AppnextError;
import com.appnext.nativeads.designed_native_ads.AppnextDesignedNativeAdData;

public interface AppnextDesignedNativeAdViewCallbacks {
    void onAppnextAdsLoadedSuccessfully();

    void onAdClicked(AppnextDesignedNativeAdData adData);

    void onAppnextAdsError(AppnextError error);
}

// Stand-in for Yandex Mobile Ads' ClosableNativeAdEventListener: a NativeAdEventListener that is
// also told when the user closes the ad.
package com.yandex.mobile.ads.nativeads;

public interface ClosableNativeAdEventListener extends NativeAdEventListener {
    void closeNativeAd();
}

// Stand-in for Appnext's AppnextDesignedNativeAdData (not served): the ad a user clicked in the
// designed native ad view. No ads load here.
package com.appnext.nativeads.designed_native_ads;

public interface AppnextDesignedNativeAdData {
    String getAdTitle();
}

// Stand-in for Yandex Mobile Ads' NativeAd: a loaded native ad. Nothing loads here (see NoFill), so
// nothing makes one.
package com.yandex.mobile.ads.nativeads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface NativeAd {

    @NonNull NativeAdAssets getAdAssets();

    /** The ad's custom data (AdFox "info"), as given by the ad server. */
    @Nullable String getInfo();

    void setNativeAdEventListener(@Nullable NativeAdEventListener listener);

    void bindNativeAd(@NonNull NativeAdViewBinder binder) throws NativeAdException;
}

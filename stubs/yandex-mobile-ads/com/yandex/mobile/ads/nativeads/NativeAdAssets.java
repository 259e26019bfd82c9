// Stand-in for Yandex Mobile Ads' NativeAdAssets: the texts of a loaded native ad. No ad loads
// here.
package com.yandex.mobile.ads.nativeads;

import androidx.annotation.Nullable;

public interface NativeAdAssets {
    @Nullable String getAge();

    @Nullable String getBody();

    @Nullable String getSponsored();

    @Nullable String getTitle();

    boolean isFeedbackAvailable();
}

// Stand-in for Yandex Mobile Ads' AdRequestConfiguration: which ad unit a full-screen ad is asked
// from. Nothing loads here.
package com.yandex.mobile.ads.common;

import androidx.annotation.NonNull;

public final class AdRequestConfiguration {

    private final String adUnitId;

    AdRequestConfiguration(Builder builder) {
        adUnitId = builder.adUnitId;
    }

    public static final class Builder {
        final String adUnitId;

        public Builder(@NonNull String adUnitId) {
            this.adUnitId = adUnitId;
        }

        @NonNull
        public AdRequestConfiguration build() {
            return new AdRequestConfiguration(this);
        }
    }
}

// Stand-in for Yandex Mobile Ads' NativeAdRequestConfiguration: the ad unit and targeting
// parameters of a native ad request. Kept, never sent.
package com.yandex.mobile.ads.nativeads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

public final class NativeAdRequestConfiguration {

    private final String adUnitId;
    @Nullable private final Map<String, String> parameters;

    NativeAdRequestConfiguration(Builder builder) {
        adUnitId = builder.adUnitId;
        parameters = builder.parameters;
    }

    public static final class Builder {
        final String adUnitId;
        Map<String, String> parameters;

        public Builder(@NonNull String adUnitId) {
            this.adUnitId = adUnitId;
        }

        @NonNull
        public Builder setParameters(@NonNull Map<String, String> parameters) {
            this.parameters = parameters;
            return this;
        }

        @NonNull
        public NativeAdRequestConfiguration build() {
            return new NativeAdRequestConfiguration(this);
        }
    }
}

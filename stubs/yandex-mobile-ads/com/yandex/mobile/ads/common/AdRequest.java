// Stand-in for Yandex Mobile Ads' AdRequest: the targeting parameters of a banner or (older SDK)
// interstitial request. Kept, never sent: nothing loads here.
package com.yandex.mobile.ads.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

public final class AdRequest {

    @Nullable private final Map<String, String> parameters;

    AdRequest(Builder builder) {
        parameters = builder.parameters;
    }

    public static final class Builder {
        Map<String, String> parameters;

        @NonNull
        public Builder setParameters(@NonNull Map<String, String> parameters) {
            this.parameters = parameters;
            return this;
        }

        @NonNull
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}

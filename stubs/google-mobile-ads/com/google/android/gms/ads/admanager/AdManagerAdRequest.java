// Stand-in for Google Mobile Ads' AdManagerAdRequest (newer API): the targeting of an Ad Manager
// request. It is kept and never sent: no ad loads here.
package com.google.android.gms.ads.admanager;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike the library's class, which extends AdRequest, this one stands alone. The targeting,
 * extras and content URL copied from the builder are never read, since no request is sent.
 */
public final class AdManagerAdRequest {

    private final Map<String, List<String>> customTargeting;
    private final Map<Class<?>, Bundle> extras;
    private final String contentUrl;

    AdManagerAdRequest(Builder builder) {
        customTargeting = Collections.unmodifiableMap(new HashMap<>(builder.customTargeting));
        extras = Collections.unmodifiableMap(new HashMap<>(builder.extras));
        contentUrl = builder.contentUrl;
    }

    public static final class Builder {
        final Map<String, List<String>> customTargeting = new HashMap<>();
        final Map<Class<?>, Bundle> extras = new HashMap<>();
        String contentUrl;

        @NonNull
        public Builder addCustomTargeting(@NonNull String key, @NonNull String value) {
            customTargeting.put(key, Collections.singletonList(value));
            return this;
        }

        @NonNull
        public Builder addCustomTargeting(@NonNull String key, @NonNull List<String> values) {
            customTargeting.put(key, values);
            return this;
        }

        /** Extras for a mediation adapter class. */
        @NonNull
        public Builder addNetworkExtrasBundle(@NonNull Class<?> adapterClass, @NonNull Bundle networkExtras) {
            extras.put(adapterClass, networkExtras);
            return this;
        }

        /** Extras for a custom event class. */
        @NonNull
        public Builder addCustomEventExtrasBundle(@NonNull Class<?> adapterClass, @NonNull Bundle customEventExtras) {
            extras.put(adapterClass, customEventExtras);
            return this;
        }

        @NonNull
        public Builder setContentUrl(@NonNull String contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        @NonNull
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest(this);
        }
    }
}

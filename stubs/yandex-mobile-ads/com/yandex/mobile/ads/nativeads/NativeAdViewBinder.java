// Stand-in for Yandex Mobile Ads' NativeAdViewBinder: which view of a NativeAdView shows which
// asset of a native ad.
package com.yandex.mobile.ads.nativeads;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Here the binder only keeps the views, keyed by asset name, and nothing reads them; in the SDK,
 * NativeAd.bindNativeAd uses the binder to fill those views with the ad's assets.
 */
public final class NativeAdViewBinder {

    private final NativeAdView nativeAdView;
    private final Map<String, View> assetViews;

    NativeAdViewBinder(Builder builder) {
        nativeAdView = builder.nativeAdView;
        assetViews = Collections.unmodifiableMap(new HashMap<>(builder.assetViews));
    }

    public static final class Builder {
        final NativeAdView nativeAdView;
        final Map<String, View> assetViews = new HashMap<>();

        public Builder(@NonNull NativeAdView nativeAdView) {
            this.nativeAdView = nativeAdView;
        }

        private Builder put(String asset, @Nullable View view) {
            if (view != null) {
                assetViews.put(asset, view);
            }
            return this;
        }

        @NonNull public Builder setAgeView(@Nullable View view) { return put("age", view); }

        @NonNull public Builder setBodyView(@Nullable View view) { return put("body", view); }

        @NonNull public Builder setCallToActionView(@Nullable View view) { return put("call_to_action", view); }

        @NonNull public Builder setDomainView(@Nullable View view) { return put("domain", view); }

        @NonNull public Builder setFaviconView(@Nullable View view) { return put("favicon", view); }

        @NonNull public Builder setFeedbackView(@Nullable View view) { return put("feedback", view); }

        @NonNull public Builder setIconView(@Nullable View view) { return put("icon", view); }

        @NonNull public Builder setMediaView(@Nullable MediaView view) { return put("media", view); }

        @NonNull public Builder setPriceView(@Nullable View view) { return put("price", view); }

        @NonNull public <T extends View & Rating> Builder setRatingView(@Nullable T view) { return put("rating", view); }

        @NonNull public Builder setSponsoredView(@Nullable View view) { return put("sponsored", view); }

        @NonNull public Builder setTitleView(@Nullable View view) { return put("title", view); }

        @NonNull public Builder setWarningView(@Nullable View view) { return put("warning", view); }

        @NonNull
        public NativeAdViewBinder build() {
            return new NativeAdViewBinder(this);
        }
    }
}

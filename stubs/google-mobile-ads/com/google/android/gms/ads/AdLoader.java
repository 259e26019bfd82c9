// Stand-in for Google Mobile Ads' AdLoader in its newer form: it replaces the served
// play-services-ads 19 class (same name), whose builder lacks the newer native, custom-format and
// Ad Manager banner formats. A load asks for the registered formats and ends in "no fill" (see
// NoFill), reported to the AdListener.
package com.google.android.gms.ads;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.formats.AdManagerAdViewOptions;
import com.google.android.gms.ads.formats.OnAdManagerAdViewLoadedListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

/**
 * Unlike the library's loader, this one requests nothing. The context, ad unit, format listeners
 * and options given to the builder are dropped, and only the AdListener is kept. loadAd marks the
 * loader as loading until the posted no-fill report runs on the main thread.
 */
public class AdLoader {

    @Nullable private final AdListener adListener;
    private boolean loading;

    AdLoader(Builder builder) {
        adListener = builder.adListener;
    }

    public boolean isLoading() {
        return loading;
    }

    public void loadAd(@NonNull AdManagerAdRequest adRequest) {
        loading = true;
        NoFill.report(() -> {
            loading = false;
            if (adListener != null) {
                adListener.onAdFailedToLoad(NoFill.error());
            }
        });
    }

    public static class Builder {
        AdListener adListener;

        public Builder(@NonNull Context context, @NonNull String adUnitId) {
        }

        @NonNull
        public Builder forNativeAd(@NonNull NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener) {
            return this;
        }

        @NonNull
        public Builder forCustomFormatAd(@NonNull String customFormatId,
                                         @NonNull NativeCustomFormatAd.OnCustomFormatAdLoadedListener onCustomFormatAdLoadedListener,
                                         @Nullable NativeCustomFormatAd.OnCustomClickListener onCustomClickListener) {
            return this;
        }

        @NonNull
        public Builder forAdManagerAdView(@NonNull OnAdManagerAdViewLoadedListener onAdManagerAdViewLoadedListener,
                                          @NonNull AdSize... adSizes) {
            return this;
        }

        @NonNull
        public Builder withAdListener(@NonNull AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        @NonNull
        public Builder withNativeAdOptions(@NonNull NativeAdOptions nativeAdOptions) {
            return this;
        }

        @NonNull
        public Builder withAdManagerAdViewOptions(@NonNull AdManagerAdViewOptions adManagerAdViewOptions) {
            return this;
        }

        @NonNull
        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}

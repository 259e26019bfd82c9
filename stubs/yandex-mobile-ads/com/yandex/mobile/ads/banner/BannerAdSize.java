// Stand-in for Yandex Mobile Ads' BannerAdSize: a banner size in dp, fixed or (inline) at most.
package com.yandex.mobile.ads.banner;

import android.content.Context;

import androidx.annotation.NonNull;

public final class BannerAdSize {

    private final int width;
    private final int height;

    private BannerAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @NonNull
    public static BannerAdSize fixedSize(@NonNull Context context, int width, int height) {
        return new BannerAdSize(width, height);
    }

    /** A banner as wide as {@code width} and at most {@code maxHeight} high. */
    @NonNull
    public static BannerAdSize inlineSize(@NonNull Context context, int width, int maxHeight) {
        return new BannerAdSize(width, maxHeight);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}

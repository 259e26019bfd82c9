// Stand-in for Google Mobile Ads' AdSize in its newer form: it replaces the served
// play-services-ads 19 class (same name), which lacks the inline adaptive size the app asks for.
// A size in dp; the adaptive sizes take the given width and the standard banner height for it
// (90 from 728 dp wide, else 50).
package com.google.android.gms.ads;

import android.content.Context;

import androidx.annotation.NonNull;

public final class AdSize {

    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize LARGE_BANNER = new AdSize(320, 100);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @NonNull
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(@NonNull Context context, int width) {
        return adaptive(width);
    }

    @NonNull
    public static AdSize getCurrentOrientationInlineAdaptiveBannerAdSize(@NonNull Context context, int width) {
        return adaptive(width);
    }

    private static AdSize adaptive(int width) {
        return new AdSize(width, width >= 728 ? 90 : 50);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AdSize && ((AdSize) other).width == width && ((AdSize) other).height == height;
    }

    @Override
    public int hashCode() {
        return 31 * width + height;
    }

    @NonNull
    @Override
    public String toString() {
        return width + "x" + height;
    }
}

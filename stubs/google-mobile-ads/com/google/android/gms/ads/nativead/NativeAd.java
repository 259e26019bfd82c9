// Stand-in for Google Mobile Ads' nativead.NativeAd (newer API): the assets of a loaded native ad.
// Nothing loads here (see NoFill), so nothing makes one.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.ResponseInfo;

public abstract class NativeAd {

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {
        @Nullable
        public abstract Drawable getDrawable();

        @Nullable
        public abstract Uri getUri();
    }

    @Nullable public abstract String getHeadline();

    @Nullable public abstract String getBody();

    @Nullable public abstract Image getIcon();

    @Nullable public abstract String getCallToAction();

    @Nullable public abstract String getAdvertiser();

    @NonNull public abstract Bundle getExtras();

    @Nullable public abstract ResponseInfo getResponseInfo();

    public abstract void destroy();
}

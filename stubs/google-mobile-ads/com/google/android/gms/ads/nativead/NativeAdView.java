// Stand-in for Google Mobile Ads' nativead.NativeAdView (newer API): the layout that shows a native
// ad, with the views of its assets registered on it.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Unlike the library's view, this one only stores the asset views and the ad. Nothing tracks
 * clicks or records impressions, and destroy just drops the ad reference.
 */
public class NativeAdView extends FrameLayout {

    @Nullable private View headlineView;
    @Nullable private View bodyView;
    @Nullable private View iconView;
    @Nullable private MediaView mediaView;
    @Nullable private View callToActionView;
    @Nullable private View advertiserView;
    @Nullable private NativeAd nativeAd;

    public NativeAdView(@NonNull Context context) {
        super(context);
    }

    public NativeAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Nullable public View getHeadlineView() { return headlineView; }

    public void setHeadlineView(@Nullable View view) { headlineView = view; }

    @Nullable public View getBodyView() { return bodyView; }

    public void setBodyView(@Nullable View view) { bodyView = view; }

    @Nullable public View getIconView() { return iconView; }

    public void setIconView(@Nullable View view) { iconView = view; }

    @Nullable public MediaView getMediaView() { return mediaView; }

    public void setMediaView(@Nullable MediaView view) { mediaView = view; }

    @Nullable public View getCallToActionView() { return callToActionView; }

    public void setCallToActionView(@Nullable View view) { callToActionView = view; }

    @Nullable public View getAdvertiserView() { return advertiserView; }

    public void setAdvertiserView(@Nullable View view) { advertiserView = view; }

    public void setNativeAd(@NonNull NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    public void destroy() {
        nativeAd = null;
    }
}

/*
 * Renders MoPub video native ads with the media area forced to a fixed width and a height derived
 * from it. The height is computed once in the constructor. Every ad view created afterwards has
 * its media layout resized to those two values.
 */
package ru.pelrorex.modules.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mopub.nativeads.MediaViewBinder;
import com.mopub.nativeads.MoPubVideoNativeAdRenderer;

import ru.pelrorex.modules.utils.ui.Views;

public class FixedSizeMoPubVideoNativeAdRenderer extends MoPubVideoNativeAdRenderer {
    private final int videoHeight;
    private final int videoWidth;

    /**
     * With videoWidth 1080 the height is 1080 / 1.7777778 = 607.5, which the int cast truncates to
     * 607. A width of 0 gives height 0.
     */
    public FixedSizeMoPubVideoNativeAdRenderer(MediaViewBinder viewBinder, int videoWidth) {
        super(viewBinder);
        this.videoWidth = videoWidth;
        // 16:9 aspect ratio
        this.videoHeight = (int) (videoWidth / 1.7777778f);
    }

    @Override
    public View createAdView(Context context, ViewGroup parent) {
        View superView = super.createAdView(context, parent);
        setMediaLayoutParams(superView);
        return superView;
    }

    private void setMediaLayoutParams(View superView) {
        View mediaLayout = Views.find(superView, R.id.video_ad_media_layout);
        // An ad view without that media layout is returned with its sizes untouched.
        if (mediaLayout != null) {
            ViewGroup.LayoutParams params = mediaLayout.getLayoutParams();
            params.width = this.videoWidth;
            params.height = this.videoHeight;
            mediaLayout.setLayoutParams(params);
        }
    }
}

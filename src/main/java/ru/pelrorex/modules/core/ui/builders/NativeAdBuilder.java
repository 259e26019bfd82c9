/*
 * Builds native ad requests with renderers bound to this module's layouts. buildBigNative reads
 * the big-native ad unit id from the config and binds the static ad views of item_mopub_big. It
 * hands each loaded ad to the caller's callback, while failures are only logged. Video ads use a
 * MediaViewBinder on a given layout and a fixed-size renderer whose width is the screen's portrait
 * width.
 */
package ru.pelrorex.modules.core.ui.builders;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.mopub.nativeads.MediaViewBinder;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.MoPubVideoNativeAdRenderer;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.ViewBinder;

import ru.pelrorex.modules.core.FixedSizeMoPubVideoNativeAdRenderer;
import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.core.config.IConfig;
import ru.pelrorex.modules.utils.callbacks.TCallback;

import timber.log.Timber;

public class NativeAdBuilder {

    public static MoPubNative buildBigNative(Activity act, IConfig config, final TCallback<NativeAd> onAdLoad) {
        return buildBigNative(act, config.getMopubBigNativeId(), onAdLoad);
    }

    /**
     * Only builds and configures the request; starting the load is left to the caller. The video
     * renderer and the static renderer are both registered on it.
     */
    private static MoPubNative buildBigNative(Activity act, final String adUnitId, final TCallback<NativeAd> onAdLoad) {
        ViewBinder binder = new ViewBinder.Builder(R.layout.item_mopub_big)
                .textId(R.id.text)
                .titleId(R.id.title)
                .iconImageId(R.id.icon)
                .mainImageId(R.id.image)
                .callToActionId(R.id.action)
                .privacyInformationIconImageId(R.id.privacy_information_icon)
                .build();

        MoPubStaticNativeAdRenderer renderer = new MoPubStaticNativeAdRenderer(binder);

        MoPubNative ad = new MoPubNative(act, adUnitId, new MoPubNative.MoPubNativeNetworkListener() {
            @Override
            public void onNativeLoad(NativeAd nativeAd) {
                onAdLoad.handle(nativeAd);
            }

            @Override
            public void onNativeFail(NativeErrorCode errorCode) {
                // On failure the callback is not called, so the caller gets no signal beyond this
                // log line.
                Timber.e("Failed to load ads");
            }
        });

        ad.registerAdRenderer(NativeAdBuilder.getFullWidthVideoAdRenderer(R.layout.item_mopub_video));
        ad.registerAdRenderer(renderer);

        return ad;
    }

    public static MoPubVideoNativeAdRenderer getFullWidthVideoAdRenderer(int videoLayout) {
        // The width is taken in portrait and the height otherwise, so the renderer always gets the
        // portrait width. A 1080 by 1920 screen yields 1080 in portrait, and its landscape metrics
        // of 1920 by 1080 also yield 1080.
        Resources resources = Resources.getSystem();
        int screenWidth = resources.getDisplayMetrics().widthPixels;
        int screenHeight = resources.getDisplayMetrics().heightPixels;
        return getVideoAdRenderer(videoLayout,
                (resources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) ? screenWidth
                        : screenHeight);
    }

    /**
     * The given width is passed to the renderer as the portrait video width. The view ids are
     * fixed, so the layout must contain the video_ad ids as well as action and
     * privacy_information_icon.
     */
    public static MoPubVideoNativeAdRenderer getVideoAdRenderer(int videoLayout, int videoWidthPortrait) {
        MediaViewBinder videoAdBinder = new MediaViewBinder.Builder(videoLayout)
                .mediaLayoutId(R.id.video_ad_media_layout)
                .iconImageId(R.id.video_ad_icon_image)
                .titleId(R.id.video_ad_title)
                .textId(R.id.video_ad_text)
                .callToActionId(R.id.action)
                .privacyInformationIconImageId(R.id.privacy_information_icon)
                .build();
        return new FixedSizeMoPubVideoNativeAdRenderer(videoAdBinder, videoWidthPortrait);
    }


}

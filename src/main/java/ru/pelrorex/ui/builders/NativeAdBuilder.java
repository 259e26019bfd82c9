/*
 * Creates a MoPub native ad configured with a static renderer for a big-ad layout. On a successful
 * load the ad is passed to the caller's callback. On failure only an error is logged and the
 * callback is not called. Nothing here starts a request; the returned object only has its listener
 * and renderer attached.
 */
package ru.pelrorex.ui.builders;

import android.app.Activity;
import ru.pelrorex.R;

import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.ViewBinder;

import ru.pelrorex.ui.util.Logger;
import ru.pelrorex.util.callbacks.ICallback;

public class NativeAdBuilder {
    public static MoPubNative buildBigNative(
            Activity act, final ICallback<NativeAd> onAdLoad) {
        // Uses the ad unit id written into this call.
        return buildBigNative(act, "YOUR_MOPUB_AD_UNIT_ID", onAdLoad);
    }

    public static MoPubNative buildBigNative(
            Activity act, String moPubId, final ICallback<NativeAd> onAdLoad) {
        // The layout and two of the child views are given as raw resource numbers, while the rest
        // use R.id constants.
        final ViewBinder viewBinder = new ViewBinder.Builder(2130903267)
                .textId(R.id.text)
                .titleId(R.id.title)
                .iconImageId(R.id.icon)
                .mainImageId(R.id.image)
                .callToActionId(2131427764)
                .privacyInformationIconImageId(2131427763)
                .build();

        final MoPubStaticNativeAdRenderer renderer = new MoPubStaticNativeAdRenderer(viewBinder);

        final MoPubNative ad = new MoPubNative(act, moPubId, new MoPubNative.MoPubNativeNetworkListener() {
            @Override
            public void onNativeLoad(NativeAd nativeAd) {
                onAdLoad.handle(nativeAd);
            }

            @Override
            public void onNativeFail(NativeErrorCode errorCode) {
                Logger.error(this, "Failed to load ads");
            }
        });

        ad.registerAdRenderer(renderer);

        return ad;
    }
}

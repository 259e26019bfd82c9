// Stand-in for Appnext's AppnextDesignedNativeAdView (not served): the view of suggested-app ads
// (the root of the app's ad_suggested_apps layout). It loads nothing: load reports "No Ads" to its
// callbacks on the main thread's next turn and the view stays empty.
package com.appnext.nativeads.designed_native_ads.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.appnext.core.AppnextError;
import com.appnext.nativeads.designed_native_ads.interfaces.AppnextDesignedNativeAdViewCallbacks;

public class AppnextDesignedNativeAdView extends FrameLayout {

    public AppnextDesignedNativeAdView(Context context) {
        super(context);
    }

    public AppnextDesignedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void load(String placementId, AppnextDesignedNativeAdViewCallbacks callbacks) {
        new Handler(Looper.getMainLooper()).post(() -> callbacks.onAppnextAdsError(new AppnextError(AppnextError.NO_ADS)));
    }
}

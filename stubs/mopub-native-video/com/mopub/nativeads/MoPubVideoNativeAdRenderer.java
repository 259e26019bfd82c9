// Stand-in for MoPub's native-video renderer (mopub-sdk-native-video is not served): it inflates
// the binder's layout; no video ad is ever served to it, so it supports none and renders none.
package com.mopub.nativeads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class MoPubVideoNativeAdRenderer implements MoPubAdRenderer<BaseNativeAd> {

    private final MediaViewBinder viewBinder;

    public MoPubVideoNativeAdRenderer(MediaViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }

    @Override
    public View createAdView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(viewBinder.layoutId, parent, false);
    }

    @Override
    public void renderAdView(View view, BaseNativeAd ad) {
    }

    @Override
    public boolean supports(BaseNativeAd ad) {
        return false;
    }
}

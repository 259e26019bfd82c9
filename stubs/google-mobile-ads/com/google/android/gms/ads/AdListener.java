// Stand-in for Google Mobile Ads' AdListener in its newer form: it replaces the served
// play-services-ads 19 class (same name) and adds onAdFailedToLoad(LoadAdError), which the app's
// listeners override; the 19 methods stay for the served views.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}

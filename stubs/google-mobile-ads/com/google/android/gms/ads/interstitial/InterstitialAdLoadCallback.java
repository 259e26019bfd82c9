// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (newer API): the end of an
// InterstitialAd.load. Here it always fails with "no fill".
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {

    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}

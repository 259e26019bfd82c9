// Stand-in for Google Mobile Ads' interstitial.InterstitialAd (newer API): a full-screen ad. load
// reports "no fill" to its callback (see NoFill), so no instance is ever made.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.NoFill;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

public abstract class InterstitialAd {

    public static void load(@NonNull Context context, @NonNull String adUnitId, @NonNull AdRequest adRequest,
                            @NonNull InterstitialAdLoadCallback loadCallback) {
        NoFill.report(() -> loadCallback.onAdFailedToLoad(NoFill.error()));
    }

    public static void load(@NonNull Context context, @NonNull String adUnitId, @NonNull AdManagerAdRequest adRequest,
                            @NonNull InterstitialAdLoadCallback loadCallback) {
        NoFill.report(() -> loadCallback.onAdFailedToLoad(NoFill.error()));
    }

    @Nullable
    public abstract FullScreenContentCallback getFullScreenContentCallback();

    public abstract void setFullScreenContentCallback(@Nullable FullScreenContentCallback callback);

    public abstract void show(@NonNull Activity activity);
}

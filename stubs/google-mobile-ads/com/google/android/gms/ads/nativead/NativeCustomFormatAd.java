// Stand-in for Google Mobile Ads' NativeCustomFormatAd (newer API): a loaded custom-format native
// ad. Nothing loads here (see NoFill), so nothing makes one.
package com.google.android.gms.ads.nativead;

import androidx.annotation.NonNull;

public interface NativeCustomFormatAd {

    interface OnCustomFormatAdLoadedListener {
        void onCustomFormatAdLoaded(NativeCustomFormatAd ad);
    }

    interface OnCustomClickListener {
        void onCustomClick(NativeCustomFormatAd ad, String assetName);
    }

    @NonNull String getCustomFormatId();

    CharSequence getText(String assetName);

    NativeAd.Image getImage(String assetName);

    void performClick(String assetName);

    void recordImpression();

    void destroy();
}

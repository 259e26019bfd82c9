/*
 * Wraps a loaded Google interstitial so it can be shown on an activity and can report when it is
 * dismissed.
 */
package ru.pelrorex.modules.core.ads.fullscreen.google

import android.app.Activity
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import ru.pelrorex.modules.core.ads.fullscreen.FullscreenAd
import ru.pelrorex.modules.ads.framework.unite.AdNetwork

/**
 * Google implementation of Fullscreen Ad.
 * */
class GoogleFullscreenAd(
    private val ad: InterstitialAd
) : FullscreenAd {

    override val adNetwork: AdNetwork = AdNetwork.GOOGLE

    override fun show(activity: Activity) {
        ad.show(activity)
    }

    override fun setDismissCallback(callback: (() -> Unit)?) {
        // Each call replaces the SDK's content callback, and passing null clears it, so an earlier
        // dismiss callback stops firing. Only dismissal is overridden; other content events keep
        // the base class behaviour.
        ad.fullScreenContentCallback = callback?.let {
            object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    it()
                }
            }
        }
    }
}

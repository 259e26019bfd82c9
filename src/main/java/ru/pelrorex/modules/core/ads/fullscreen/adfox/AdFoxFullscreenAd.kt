package ru.pelrorex.modules.core.ads.fullscreen.adfox

import android.app.Activity
import com.yandex.mobile.ads.interstitial.InterstitialAd
import ru.pelrorex.modules.core.ads.fullscreen.FullscreenAd
import ru.pelrorex.modules.ads.framework.unite.AdNetwork

/**
 * AdFox implementation of Fullscreen Ad.
 * */
class AdFoxFullscreenAd(
    private val ad: InterstitialAd
) : FullscreenAd {

    private var dismissCallback: (() -> Unit)? = null

    override val adNetwork: AdNetwork = AdNetwork.ADFOX

    override fun show(activity: Activity) {
        // The Yandex ad is shown without the passed activity.
        ad.show()
    }

    override fun setDismissCallback(callback: (() -> Unit)?) {
        dismissCallback = callback
    }

    /**
     * Called by the loader's event listener when the ad is dismissed.
     * */
    internal fun onAdDismissed() {
        // Does nothing until a callback is set, or after it is cleared with null.
        dismissCallback?.invoke()
    }
}

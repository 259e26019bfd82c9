/*
 * Wraps a loaded Google interstitial as the app's FullscreenAd: show displays it and records a
 * fullscreen view event with the optional link, while the three setters store listener lambdas.
 * One lazily built FullScreenContentCallback forwards dismiss, impression and click events to
 * whichever lambdas are stored at the moment each event fires, so the setters may be called in any
 * order, before or after showing.
 */
package ru.pelrorex.modules.ads.google.fullscreen

import android.app.Activity
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import ru.pelrorex.modules.ads.analytics.AdsEvents
import ru.pelrorex.modules.ads.framework.fullscreen.FullscreenAd
import ru.pelrorex.modules.ads.framework.unite.AdNetwork
import ru.pelrorex.modules.ads.framework.unite.AdUnit
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.applinks.core.AppLink

class GoogleFullscreenAd(
    private val ad: InterstitialAd,
    override val adUnit: AdUnit,
    private val analytics: Analytics
) : FullscreenAd {

    override val adNetwork: AdNetwork = AdNetwork.GOOGLE

    private var clickCallback: (() -> Unit)? = null
    private var dismissCallback: (() -> Unit)? = null
    private var impressionCallback: ((String?) -> Unit)? = null

    /**
     * Built once and reads the fields at event time, so replacing a lambda later needs no
     * reattachment.
     */
    private val contentCallback by lazy {
        object : FullScreenContentCallback() {

            override fun onAdDismissedFullScreenContent() {
                dismissCallback?.invoke()
            }

            override fun onAdImpression() {
                // onAdImpression carries no argument, so impression listeners here always receive
                // null.
                impressionCallback?.invoke(null)
            }

            override fun onAdClicked() {
                clickCallback?.invoke()
            }
        }
    }

    override fun show(activity: Activity, link: AppLink?) {
        ad.show(activity)
        // Tracked right after ad.show is called, not from the impression callback.
        analytics.track(AdsEvents.View("fullscreen"), link)
    }

    override fun setDismissCallback(dismissCallback: (() -> Unit)?) {
        this.dismissCallback = dismissCallback
        attachContentCallback()
    }

    override fun setClickCallback(clickCallback: (() -> Unit)?) {
        this.clickCallback = clickCallback
        attachContentCallback()
    }

    override fun setImpressionCallback(impressionCallback: ((String?) -> Unit)?) {
        this.impressionCallback = impressionCallback
        attachContentCallback()
    }

    /**
     * Installs the shared callback only when the ad has none, so a callback set elsewhere is kept
     * and ours is not reassigned on every setter call.
     */
    private fun attachContentCallback() {
        if (ad.fullScreenContentCallback == null)
            ad.fullScreenContentCallback = contentCallback
    }
}

/*
 * Wraps a loaded Yandex interstitial as the framework's FullscreenAd. Callers register optional
 * click, dismiss and impression callbacks. The loader's event listener calls the internal on*
 * methods, which forward to whichever callback is set at that moment and do nothing when none is
 * set.
 */
package ru.pelrorex.modules.ads.adfox.fullscreen

import android.app.Activity

import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAd

import ru.pelrorex.modules.ads.analytics.AdsEvents
import ru.pelrorex.modules.ads.framework.fullscreen.FullscreenAd
import ru.pelrorex.modules.ads.framework.unite.AdNetwork
import ru.pelrorex.modules.ads.framework.unite.AdUnit
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.applinks.core.AppLink

internal class AdFoxFullscreenAd(
    private val ad: InterstitialAd,
    override val adUnit: AdUnit,
    private val analytics: Analytics,
) : FullscreenAd {

    override val adNetwork = AdNetwork.ADFOX

    private var clickCallback: (() -> Unit)? = null
    private var dismissCallback: (() -> Unit)? = null
    private var impressionCallback: ((String?) -> Unit)? = null

    /**
     * The fullscreen view event is tracked with the given link right after the SDK is asked to
     * show the ad, without waiting for the ad to actually appear.
     */
    override fun show(activity: Activity, link: AppLink?) {
        ad.show(activity)

        analytics.track(AdsEvents.View("fullscreen"), link)
    }

    override fun setDismissCallback(callback: (() -> Unit)?) {
        dismissCallback = callback
    }

    override fun setClickCallback(callback: (() -> Unit)?) {
        clickCallback = callback
    }

    override fun setImpressionCallback(callback: ((String?) -> Unit)?) {
        impressionCallback = callback
    }

    /**
     * These hooks are internal because only the loader's SDK event listener calls them.
     */
    internal fun onAdDismissed() {
        dismissCallback?.invoke()
    }

    internal fun onAdClicked() {
        clickCallback?.invoke()
    }

    /**
     * Only the raw impression string is passed on, and it is null when no data arrives.
     */
    internal fun onImpression(data: ImpressionData?) {
        impressionCallback?.invoke(data?.rawData)
    }
}

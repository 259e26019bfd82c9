/*
 * Loads an AdFox interstitial for a unit and suspends until the SDK reports the result. load
 * registers a load listener and starts the request with the unit id from AdsConfig. It resumes
 * with an AdFoxFullscreenAd on success and throws AdLoadException on failure. On success, an event
 * listener is attached to the interstitial that forwards dismiss, click and impression events to
 * the wrapper. Cancelling the coroutine cancels the SDK load.
 */
package ru.pelrorex.modules.ads.adfox.fullscreen

import android.app.Activity
import android.content.Context

import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader
import com.yandex.mobile.ads.common.AdError

import javax.inject.Inject

import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

import ru.pelrorex.modules.ads.config.AdsConfig
import ru.pelrorex.modules.ads.framework.fullscreen.FullscreenAd
import ru.pelrorex.modules.ads.framework.fullscreen.FullscreenAdNetworkLoader
import ru.pelrorex.modules.ads.framework.unite.AdNetwork
import ru.pelrorex.modules.ads.framework.unite.AdUnit
import ru.pelrorex.modules.ads.util.AdLoadException
import ru.pelrorex.modules.core.analytics.core.Analytics

internal class AdFoxFullscreenAdLoader @Inject constructor(
    private val context: Context,
    private val adsConfig: AdsConfig,
    private val analytics: Analytics,
) : FullscreenAdNetworkLoader {

    override suspend fun load(activity: Activity, unit: AdUnit): FullscreenAd =
        suspendCancellableCoroutine { continuation ->
            /* AdFoxFullscreenAd контролирует view, обработку view событий и вызов callbacks */
            val loader = InterstitialAdLoader(context)
            loader.setAdLoadListener(object : InterstitialAdLoadListener {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    val fullscreenAd = AdFoxFullscreenAd(
                        ad = interstitialAd,
                        adUnit = unit,
                        analytics = analytics,
                    )
                    // The event listener is attached before resuming, so the wrapper already
                    // receives events from any show that follows.
                    setAdEventListener(interstitialAd, fullscreenAd)
                    continuation.resumeWith(Result.success(fullscreenAd))
                }

                override fun onAdFailedToLoad(error: AdRequestError) {
                    continuation.resumeWithException(AdLoadException(error.description))
                }
            })

            val adRequestConfiguration = AdRequestConfiguration.Builder(adsConfig.getUnitId(unit, AdNetwork.ADFOX)).build()

            // This is registered before loadAd so that a cancellation during loading stops the SDK
            // request.
            continuation.invokeOnCancellation { loader.cancelLoading() }
            loader.loadAd(adRequestConfiguration)
        }

    private fun setAdEventListener(interstitialAd: InterstitialAd, fullscreenAd: AdFoxFullscreenAd) {
        interstitialAd.setAdEventListener(object : InterstitialAdEventListener {
            // It starts at 0, so the first click always passes the 50 ms check.
            private var lastClickTime = 0L

            override fun onAdShown() {

            }

            override fun onAdFailedToShow(adError: AdError) {

            }

            override fun onAdDismissed() {
                fullscreenAd.onAdDismissed()
            }

            override fun onAdClicked() {
                // Ignores repeated clicks reported within 50 ms
                val currentClickTime = System.currentTimeMillis()
                // Clicks at t and t+30 ms forward only the first. A click at t+80 ms forwards
                // again, because the window is measured from the last forwarded click.
                if (currentClickTime - lastClickTime > 50) {
                    fullscreenAd.onAdClicked()
                    lastClickTime = currentClickTime
                }
            }

            override fun onAdImpression(data: ImpressionData?) {
                fullscreenAd.onImpression(data)
            }
        })
    }
}

/*
 * Loads an AdFox interstitial for the fullscreen unit and suspends until the SDK reports success
 * or failure. A single event listener completes the load and later forwards dismissal to the
 * returned AdFoxFullscreenAd, so the wrapper keeps receiving events after the suspension ends.
 */
package ru.pelrorex.modules.core.ads.fullscreen.adfox

import android.content.Context
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.pelrorex.modules.core.ads.fullscreen.FullscreenAd
import ru.pelrorex.modules.core.ads.fullscreen.FullscreenAdNetworkLoader
import ru.pelrorex.modules.ads.framework.unite.AdNetwork
import ru.pelrorex.modules.core.ads.unitead.AdUnit
import ru.pelrorex.modules.core.ads.unitead.AdsConfig
import ru.pelrorex.modules.core.ads.util.AdLoadException

/**
 * AdFox implementation of Fullscreen Ad Network Loader.
 * */
class AdFoxFullscreenAdLoader @Inject constructor(
    private val context: Context,
    private val adsConfig: AdsConfig
) : FullscreenAdNetworkLoader {

    override suspend fun load(): FullscreenAd = suspendCancellableCoroutine { continuation ->
        val ad = InterstitialAd(context).apply {
            setBlockId(adsConfig.getUnitId(AdUnit.FULLSCREEN, AdNetwork.ADFOX))
        }

        // Created before the listener so that onAdLoaded can return it and onAdDismissed can still
        // reach it after loading has finished.
        val fullscreenAd = AdFoxFullscreenAd(ad)

        ad.setInterstitialAdEventListener(object : InterstitialAdEventListener {
            override fun onAdLoaded() {
                continuation.resume(fullscreenAd)
            }

            override fun onAdFailedToLoad(error: AdRequestError) {
                // Failure ends the suspension with an AdLoadException carrying the SDK's error
                // description.
                continuation.resumeWithException(AdLoadException(error.description))
            }

            override fun onAdShown() {
                // ignored
            }

            // Fires after load has returned and calls whatever callback the caller set on the
            // wrapper, or nothing if none was set.
            override fun onAdDismissed() {
                fullscreenAd.onAdDismissed()
            }

            override fun onLeftApplication() {
                // ignored
            }

            override fun onReturnedToApplication() {
                // ignored
            }
        })

        // Started only after the listener is attached, so the load result reaches it.
        ad.loadAd(AdRequest.Builder().build())
    }
}

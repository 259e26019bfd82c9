/*
 * Loads a Google interstitial for an ad unit and turns the SDK's callback API into a suspend call.
 * The unit id comes from AdsConfig for the GOOGLE network. A successful load resumes with a
 * GoogleFullscreenAd that shares the loader's analytics, and a failure resumes with an
 * AdLoadException carrying the SDK error message, which load then throws to its caller.
 */
package ru.pelrorex.modules.ads.google.fullscreen

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.pelrorex.modules.ads.config.AdsConfig
import ru.pelrorex.modules.ads.framework.fullscreen.FullscreenAd
import ru.pelrorex.modules.ads.framework.fullscreen.FullscreenAdNetworkLoader
import ru.pelrorex.modules.ads.framework.unite.AdNetwork
import ru.pelrorex.modules.ads.framework.unite.AdUnit
import ru.pelrorex.modules.ads.util.AdLoadException
import ru.pelrorex.modules.core.analytics.core.Analytics

class GoogleFullscreenAdLoader @Inject constructor(
    private val context: Context,
    private val adsConfig: AdsConfig,
    private val analytics: Analytics
) : FullscreenAdNetworkLoader {

    override suspend fun load(activity: Activity, unit: AdUnit): FullscreenAd =
        suspendCancellableCoroutine { continuation ->
            InterstitialAd.load(
                context,
                adsConfig.getUnitId(unit, AdNetwork.GOOGLE),
                AdManagerAdRequest.Builder().build(),
                object : InterstitialAdLoadCallback() {

                    override fun onAdLoaded(ad: InterstitialAd) {
                        continuation.resume(GoogleFullscreenAd(ad, unit, analytics))
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        // Only the message is kept; the rest of the LoadAdError, such as its code,
                        // is dropped.
                        continuation.resumeWithException(AdLoadException(loadAdError.message))
                    }
                }
            )
        }
}

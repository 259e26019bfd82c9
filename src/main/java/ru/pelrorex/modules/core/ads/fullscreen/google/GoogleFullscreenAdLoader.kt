/*
 * Loads a Google interstitial for the fullscreen unit with an Ad Manager request and suspends
 * until the SDK's load callback answers. The SDK hands over the ad only inside that callback, so
 * the GoogleFullscreenAd wrapper is built there rather than up front.
 */
package ru.pelrorex.modules.core.ads.fullscreen.google

import android.content.Context
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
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
 * Google implementation of Fullscreen Ad Network Loader.
 * */
class GoogleFullscreenAdLoader @Inject constructor(
    private val context: Context,
    private val adsConfig: AdsConfig
) : FullscreenAdNetworkLoader {

    override suspend fun load(): FullscreenAd = suspendCancellableCoroutine { continuation ->
        InterstitialAd.load(
            context,
            adsConfig.getUnitId(AdUnit.FULLSCREEN, AdNetwork.GOOGLE),
            AdManagerAdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    // Success resumes with the wrapped ad, which has no dismiss callback until the
                    // caller sets one.
                    continuation.resume(GoogleFullscreenAd(ad))
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // Failure resumes with an AdLoadException built from the SDK error message,
                    // which FullscreenAdLoader.load passes on to its caller.
                    continuation.resumeWithException(AdLoadException(loadAdError.message))
                }
            })
    }
}

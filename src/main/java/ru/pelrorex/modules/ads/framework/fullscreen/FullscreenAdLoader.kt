/*
 * Loads a full-screen ad from the network named in the ads config, taking that network's loader
 * from an injected map. Around the load it tracks a request event and logs request, success or
 * error under one request id. Before returning the ad, it wires the click and impression callbacks
 * to analytics.
 */
package ru.pelrorex.modules.ads.framework.fullscreen

import android.app.Activity
import dagger.Reusable
import javax.inject.Inject
import javax.inject.Provider
import ru.pelrorex.modules.ads.analytics.AdsEvents
import ru.pelrorex.modules.ads.config.AdsConfig
import ru.pelrorex.modules.ads.framework.unite.AdNetwork
import ru.pelrorex.modules.ads.framework.unite.AdType
import ru.pelrorex.modules.ads.framework.unite.AdUnit
import ru.pelrorex.modules.ads.logger.AdLogger
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.applinks.core.AppLink

@Reusable
class FullscreenAdLoader @Inject constructor(
    private val loaders: Map<AdNetwork, @JvmSuppressWildcards Provider<FullscreenAdNetworkLoader>>,
    private val adsConfig: AdsConfig,
    private val analytics: Analytics,
    private val logger: AdLogger
) {

    suspend fun load(
        activity: Activity,
        link: AppLink?
    ): FullscreenAd {
        val unit = AdUnit.FULLSCREEN
        val network = adsConfig.network
        analytics.track(AdsEvents.Request("fullscreen"), link)

        val requestId = logger.createRequestId()
        try {
            logger.logRequest(requestId, network, unit, link)
            // getValue throws NoSuchElementException when no loader is bound for the configured
            // network; the catch below logs that and rethrows it.
            val loader = loaders.getValue(network).get()
            val ad = loader.load(activity, unit)
            ad.setClickCallback { analytics.track(AdsEvents.Click(ad), link) }
            ad.setImpressionCallback { analytics.track(AdsEvents.Impression(ad, it), link) }
            logger.logSuccess(requestId, AdType.Fullscreen)
            return ad
        } catch (e: Exception) {
            logger.logError(requestId, e.message)
            throw e
        }
    }
}

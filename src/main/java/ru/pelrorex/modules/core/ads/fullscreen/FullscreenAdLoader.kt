/*
 * Records a fullscreen ad request for the page, then finds the loader bound to the configured ad
 * network and returns the ad it loads. Load failures reach the caller as AdLoadException thrown by
 * that network loader.
 */
package ru.pelrorex.modules.core.ads.fullscreen

import dagger.Reusable
import javax.inject.Inject
import javax.inject.Provider
import ru.pelrorex.modules.ads.framework.unite.AdNetwork
import ru.pelrorex.modules.core.ads.unitead.AdsConfig
import ru.pelrorex.modules.core.analytics.AdsEvents
import ru.pelrorex.modules.core.analytics.SnowplowAnalytics

/**
 * Fullscreen Ads loading logic.
 * */
@Reusable
class FullscreenAdLoader @Inject constructor(
    private val loaders: Map<AdNetwork, @JvmSuppressWildcards Provider<FullscreenAdNetworkLoader>>,
    private val adsConfig: AdsConfig,
    private val snowplow: SnowplowAnalytics
) {

    /**
     * Load Fullscreen Ad.
     *
     * @throws ru.pelrorex.modules.core.ads.util.AdLoadException if the ad fails to load
     * */
    suspend fun load(pageId: String): FullscreenAd {
        // Tracked before the load starts, so the request is counted even when loading then fails.
        snowplow.track(AdsEvents.Request("fullscreen"), pageId)
        val network = adsConfig.network
        // getValue throws if no loader is bound for the configured network.
        return loaders.getValue(network).get().load()
    }
}

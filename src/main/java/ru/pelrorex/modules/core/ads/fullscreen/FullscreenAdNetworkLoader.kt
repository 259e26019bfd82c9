package ru.pelrorex.modules.core.ads.fullscreen

/**
 * Loads Fullscreen Ads from a certain Ad Network.
 * */
interface FullscreenAdNetworkLoader {

    /**
     * @throws ru.pelrorex.modules.core.ads.util.AdLoadException if the ad fails to load
     * */
    suspend fun load(): FullscreenAd
}

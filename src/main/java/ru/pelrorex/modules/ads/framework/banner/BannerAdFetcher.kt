/*
 * Per-network banner loading. A Factory built from a context and special targeting yields a
 * fetcher, and its loadBanner returns a BannerAd right away while reporting the outcome through
 * the loaded or failed callback.
 */
package ru.pelrorex.modules.ads.framework.banner

import android.content.Context

import ru.pelrorex.modules.ads.framework.unite.AdUnit
import ru.pelrorex.modules.ads.framework.unite.special.SpecialTargeting

interface BannerAdFetcher {
    fun loadBanner(adUnit: AdUnit, adaptiveData: AdaptiveData?, onLoaded: BannerAdLoader.OnBannerLoaded, onFailed: BannerAdLoader.OnBannerFailedToLoaded): BannerAd

    fun interface Factory {
        fun create(context: Context, specialTargeting: SpecialTargeting): BannerAdFetcher
    }

}

/*
 * Loads banner ads through a fetcher chosen by the ad network in the injected AdsConfig, and logs
 * each request with its outcome. The constructor injects its dependencies from the application's
 * component, reads the network once, and builds the fetcher for it and the given targeting.
 * loadBanner logs a request id, hands the request to the fetcher, and forwards success or failure
 * only while the loader is still active. loadItem wraps loadBanner and returns a BannerAdItem
 * whose adReady flag follows the success callback. finish() silences all later results, and
 * setting specialTargeting swaps in a new fetcher.
 */
package ru.pelrorex.modules.ads.framework.banner

import android.content.Context
import javax.inject.Inject
import javax.inject.Provider
import ru.pelrorex.modules.ads.config.AdsConfig
import ru.pelrorex.modules.ads.di.AdsComponent
import ru.pelrorex.modules.ads.framework.unite.AdNetwork
import ru.pelrorex.modules.ads.framework.unite.AdType
import ru.pelrorex.modules.ads.framework.unite.AdUnit
import ru.pelrorex.modules.ads.framework.unite.special.SpecialTargeting
import ru.pelrorex.modules.ads.logger.AdLogger
import ru.pelrorex.modules.core.di.InjectorProvider

class BannerAdLoader @JvmOverloads constructor(
    private val context: Context,
    specialTargeting: SpecialTargeting = SpecialTargeting.EMPTY
) {

    /**
     * The fetcher keeps the targeting it is created with, so a new targeting builds a new fetcher.
     */
    var specialTargeting: SpecialTargeting = specialTargeting
        set(value) {
            field = value
            // Only later loadBanner calls use the new fetcher; requests already started stay with
            // the old one.
            loader = fetcherFactories.getValue(adNetwork).get().create(context, value)
        }

    @Inject
    lateinit var logger: AdLogger

    @Inject
    lateinit var adsConfig: AdsConfig

    /**
     * Read once in init, so a later change to adsConfig does not change the network or which
     * factory is used.
     */
    private val adNetwork: AdNetwork

    @Inject
    lateinit var fetcherFactories: Map<AdNetwork, @JvmSuppressWildcards Provider<BannerAdFetcher.Factory>>
    private var loader: BannerAdFetcher

    /**
     * Set true in init and only ever cleared by finish(), so once finished the loader stays silent
     * for good.
     */
    private var active: Boolean

    /**
     * The specialTargeting initializer stores the field without running its setter, so
     * fetcherFactories is not read before inject below fills it.
     */
    init {
        (context.applicationContext as InjectorProvider).injector.component<AdsComponent>().inject(this)
        adNetwork = adsConfig.network
        // getValue throws if no fetcher factory is registered for the configured network.
        loader = fetcherFactories.getValue(adNetwork).get().create(context, specialTargeting)
        active = true
    }

    @JvmOverloads
    fun loadItem(
        adUnit: AdUnit,
        successCallback: OnBannerLoaded,
        failureCallback: OnBannerFailedToLoaded = OnBannerFailedToLoaded { },
        data: AdaptiveData = AdaptiveData(AdaptiveBannerType.STICKY)
    ): BannerAdItem {
        // The fetcher may call back synchronously, before item is assigned; loaded records that
        // case so the item is created ready.
        var item: BannerAdItem? = null
        var loaded = false

        val ad = loadBanner(adUnit, { bannerAd ->
            loaded = true
            // Null when the fetcher calls back synchronously, and loaded covers that case instead.
            item?.adReady = true

            successCallback.onBannerLoaded(bannerAd)
        }, failureCallback, data)

        // The item starts ready only if the success callback already ran; otherwise that callback flips it.
        return BannerAdItem(adUnit, ad, loaded).also { item = it }
    }

    fun loadBanner(
        adUnit: AdUnit,
        successCallback: OnBannerLoaded,
        failureCallback: OnBannerFailedToLoaded = OnBannerFailedToLoaded { },
        data: AdaptiveData = AdaptiveData(AdaptiveBannerType.STICKY)
    ): BannerAd {
        // The same id pairs this request log with the success or error log written later.
        val requestId = logger.createRequestId()
        logger.logRequest(requestId, adNetwork, adUnit)

        // finish() does not cancel the fetcher's request; it only drops its result here, before
        // logging and before the caller's callbacks.
        return loader.loadBanner(adUnit, data, { bannerAd ->
            if (!active) return@loadBanner

            logger.logSuccess(requestId, AdType.Banner)
            successCallback.onBannerLoaded(bannerAd)
        }, { exception ->
            if (!active) return@loadBanner

            logger.logError(requestId, exception.message)
            failureCallback.onBannerFailedToLoad(exception)
        })
    }

    fun interface OnBannerLoaded {
        fun onBannerLoaded(bannerAd: BannerAd)
    }

    fun interface OnBannerFailedToLoaded {
        fun onBannerFailedToLoad(exception: Exception)
    }

    fun finish() {
        active = false
    }
}

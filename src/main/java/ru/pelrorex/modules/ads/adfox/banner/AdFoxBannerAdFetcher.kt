/*
 * Creates AdFox banners and starts loading them for the framework's banner loader. loadBanner
 * looks up the block id in AdsConfig, sizes a new BannerAdView by ad unit, wraps it in an
 * AdFoxBannerAd, attaches an event listener and sends a request with targeting parameters. It
 * returns the wrapper at once. The inner listener later reports load success or failure to the
 * caller's callbacks and sends clicks and impressions to analytics. Context and targeting come
 * from the assisted factory, while config and analytics are injected.
 */
package ru.pelrorex.modules.ads.adfox.banner

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import android.content.Context

import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData

import ru.pelrorex.modules.ads.analytics.AdsEvents
import ru.pelrorex.modules.ads.config.AdsConfig
import ru.pelrorex.modules.ads.framework.banner.AdaptiveData
import ru.pelrorex.modules.ads.framework.banner.BannerAd
import ru.pelrorex.modules.ads.framework.banner.BannerAdFetcher
import ru.pelrorex.modules.ads.framework.banner.BannerAdLoader
import ru.pelrorex.modules.ads.framework.unite.AdNetwork
import ru.pelrorex.modules.ads.framework.unite.AdUnit
import ru.pelrorex.modules.ads.framework.unite.special.SpecialTargeting
import ru.pelrorex.modules.ads.util.AdFoxUtils
import ru.pelrorex.modules.ads.util.AdLoadException
import ru.pelrorex.modules.core.analytics.core.Analytics

internal class AdFoxBannerAdFetcher @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted private val specialTargeting: SpecialTargeting,
    private val adsConfig: AdsConfig,
    val analytics: Analytics,
) : BannerAdFetcher {

    /**
     * Callers pass context and targeting for each fetcher, and Dagger supplies adsConfig and
     * analytics.
     */
    @AssistedFactory
    interface Factory : BannerAdFetcher.Factory {
        override fun create(context: Context, specialTargeting: SpecialTargeting): AdFoxBannerAdFetcher
    }

    override fun loadBanner(
        adUnit: AdUnit,
        adaptiveData: AdaptiveData?,
        onLoaded: BannerAdLoader.OnBannerLoaded,
        onFailed: BannerAdLoader.OnBannerFailedToLoaded,
    ): BannerAd {
        val blockId = adsConfig.getUnitId(adUnit, AdNetwork.ADFOX)

        val bannerAdView = BannerAdView(context).apply {
            setAdUnitId(blockId)
            setAdSize(getAdSize(adUnit, adaptiveData))
        }

        // The branding flag is true only for AdUnit.BRANDING and false for every other banner
        // unit.
        val ad = AdFoxBannerAd(bannerAdView, adUnit, adUnit == AdUnit.BRANDING)

        // The listener is attached before loadAd so it is in place when load events arrive.
        bannerAdView.setBannerAdEventListener(BannerEventListener(ad, onLoaded, onFailed))

        val requestParameters = AdFoxUtils.createParameters(adUnit, specialTargeting)
        val adRequest = AdRequest.Builder().setParameters(requestParameters).build()
        // Loading is asynchronous; the returned ad is not ready until onLoaded fires with
        // it.
        bannerAdView.loadAd(adRequest)

        return ad
    }

    /**
     * The four plain banner units get a fixed 320x50 size, and BRANDING and BANNER_STR_BODY get an
     * inline 300x250 size. adaptiveData is never read. Any other unit throws
     * IllegalStateException, which propagates out of loadBanner before a wrapper is built.
     */
    private fun getAdSize(unit: AdUnit, data: AdaptiveData?): BannerAdSize {
        return when (unit) {
            AdUnit.BANNER,
            AdUnit.BANNER_MATCH_CENTER,
            AdUnit.BANNER_MATCH_CENTER_TOP,
            AdUnit.BANNER_NEWS -> {
                BannerAdSize.fixedSize(context, 320, 50)
            }
            AdUnit.BRANDING -> {
                BannerAdSize.inlineSize(context, 300, 250)
            }
            AdUnit.BANNER_STR_BODY -> {
                BannerAdSize.inlineSize(context, 300, 250)
            }
            AdUnit.FULLSCREEN,
            AdUnit.NATIVE_SMALL,
            AdUnit.NATIVE_BIG,
            AdUnit.POSTSCRIPT,
            AdUnit.NATIVE_STR_BODY,
            AdUnit.CATFISH_STICKER,
            AdUnit.CUSTOM -> {
                error("Unsupported AdUnit")
            }
        }
    }

    /**
     * A single listener is bound to one wrapper, so success, click and impression reports always
     * refer to that same AdFoxBannerAd.
     */
    private inner class BannerEventListener(
        private val bannerAd: AdFoxBannerAd,
        private val successCallback: BannerAdLoader.OnBannerLoaded,
        private val failureCallback: BannerAdLoader.OnBannerFailedToLoaded,
    ) : BannerAdEventListener {

        override fun onAdLoaded() {
            successCallback.onBannerLoaded(bannerAd)
        }

        override fun onAdFailedToLoad(error: AdRequestError) {
            // Only the SDK error description reaches the caller, wrapped in AdLoadException.
            failureCallback.onBannerFailedToLoad(AdLoadException(error.description))
        }

        override fun onAdClicked() {
            analytics.track(AdsEvents.Click(bannerAd))
        }

        override fun onLeftApplication() {

        }

        override fun onReturnedToApplication() {

        }

        override fun onImpression(data: ImpressionData?) {
            // rawData is forwarded as is, and it is null when the SDK reports no impression data.
            analytics.track(AdsEvents.Impression(bannerAd, data?.rawData))
        }
    }
}

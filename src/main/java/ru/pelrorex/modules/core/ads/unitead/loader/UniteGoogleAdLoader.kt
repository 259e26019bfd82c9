/*
 * Loads ads through the Google Ad Manager AdLoader and can combine a native ad, Ad Manager banner
 * sizes and custom native formats in one request. Construction builds both the AdManagerAdRequest
 * and the AdLoader once; load() reuses them on every call. Each result type goes to its own
 * handler, which wraps it and calls onAdLoaded or onBannerLoaded, while failures go through
 * adListener. onDestroy drops the loader, so every later load() returns false.
 */
package ru.pelrorex.modules.core.ads.unitead.loader

import android.content.Context
import android.os.Bundle

import com.admob.mobileads.YandexNative
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.formats.AdManagerAdViewOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeCustomFormatAd

import dagger.Reusable

import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.ads.banner.BannerAd
import ru.pelrorex.modules.core.ads.banner.google.GoogleBannerAd
import ru.pelrorex.modules.core.ads.banner.google.GoogleBannerAdLoader
import ru.pelrorex.modules.core.ads.nativeads.google.GoogleBigNativeAdItem
import ru.pelrorex.modules.core.ads.nativeads.google.GoogleSmallNativeAdItem
import ru.pelrorex.modules.core.ads.special.SpecialTargeting
import ru.pelrorex.modules.ads.framework.unite.AdNetwork
import ru.pelrorex.modules.core.ads.unitead.AdUnit
import ru.pelrorex.modules.core.ads.unitead.AdsConfig
import ru.pelrorex.modules.core.ads.unitead.UniteAdLoader
import ru.pelrorex.modules.ads.framework.unite.item.UniteAdItem
import ru.pelrorex.modules.core.ads.unitead.item.UniteAdRequestItem.CustomAdRequest
import ru.pelrorex.modules.core.ads.unitead.item.UniteAdRequestItem.NativeType
import ru.pelrorex.modules.core.ads.unitead.item.UniteAdRequestItem.StandardAdRequest
import ru.pelrorex.modules.core.ads.util.AdLoadException
import ru.pelrorex.modules.core.ads.util.GoogleAdsUtils

import timber.log.Timber

class UniteGoogleAdLoader(
        private val context: Context,
        requestData: UniteAdNetworkLoader.RequestData,
        private val onBannerLoaded: (BannerAd) -> Unit,
        private val onAdLoaded: (UniteAdItem) -> Unit,
        private val onAdFailedToLoad: () -> Unit,
        adsConfig: AdsConfig,
) : UniteAdNetworkLoader {

    @Reusable interface Factory : UniteAdNetworkLoader.Factory

    private val requestItem = requestData.requestItem
    private val specialTargeting: SpecialTargeting = requestData.specialTargeting
    private val contentUrl: String? = requestData.contentUrl

    private var adLoader: AdLoader? = null
    /**
     * This must stay below specialTargeting and contentUrl: createAdRequest reads them during
     * construction, and moving it higher would see them before they are set.
     */
    private val adRequest = createAdRequest()

    /**
     * Handles failures only; successful results arrive through the per-format callbacks registered
     * in init.
     */
    private val adListener: AdListener = object : AdListener() {
        override fun onAdFailedToLoad(e: LoadAdError?) {
            onAdFailedToLoad()
            Timber.e(AdLoadException(e?.message))
        }
    }

    private fun createAdRequest(): AdManagerAdRequest {
        val builder = GoogleAdsUtils.getAdRequestBuilder(specialTargeting)

        // Passes the view ids from yandexExtras to the Yandex mediation adapter.
        builder.addCustomEventExtrasBundle(YandexNative::class.java, yandexExtras)

        // Each test entry with a non-null targets pair adds first as key and second as value;
        // entries without targets are skipped.
        UniteAdLoader.tests?.forEach {
            val targets = it.targets ?: return@forEach
            builder.addCustomTargeting(targets.first, targets.second)
        }

        // A null or empty URL leaves the content URL unset.
        if (!contentUrl.isNullOrEmpty()) builder.setContentUrl(contentUrl)

        return builder.build()
    }

    init {
        val adUnitId = adsConfig.getUnitId(requestItem.adUnit, AdNetwork.GOOGLE)
        val builder = AdLoader.Builder(context, adUnitId)

        // Without a standard request, only the custom formats are requested.
        requestItem.standardAdRequest?.let {
            addStandardRequest(context, requestItem.adUnit, builder, it)
        }

        requestItem.customAdRequests.forEach {
            addCustomRequest(builder, it)
        }

        builder.withAdListener(adListener)

        // Built once, so every load() call goes through this same loader.
        adLoader = builder.build()
    }

    private fun addStandardRequest(
            context: Context,
            adUnit: AdUnit,
            builder: AdLoader.Builder,
            request: StandardAdRequest
    ) {
        // Native video ads are set to start muted.
        if (request.nativeType != NativeType.NONE) {
            builder.forNativeAd(::onNativeLoaded)
                    .withNativeAdOptions(NativeAdOptions.Builder()
                    .setVideoOptions(VideoOptions.Builder().setStartMuted(true).build()).build())
        }

        val bannerSizes = GoogleBannerAdLoader.getSizes(context, adUnit, request.adaptiveData)

        // An empty size list registers no banner, so only native or custom formats can fill the
        // request.
        if (bannerSizes.isNotEmpty()) {
            builder.forAdManagerAdView(::onBannerLoaded, *bannerSizes.toTypedArray())
                    .withAdManagerAdViewOptions(AdManagerAdViewOptions.Builder().build())
        }
    }

    private fun addCustomRequest(builder: AdLoader.Builder, request: CustomAdRequest) {
        // Each custom format is registered separately, but all of them share onCustomNativeLoaded,
        // which finds the matching request again by format id.
        builder.forCustomFormatAd(request.format.id, ::onCustomNativeLoaded, null)
    }

    override fun load(): Boolean {
        // Refused while the SDK reports a load in progress, or after onDestroy has cleared the
        // loader.
        val loader = adLoader?.takeIf { !it.isLoading }

        loader?.loadAd(adRequest)
        return loader != null
    }

    private fun onNativeLoaded(ad: NativeAd) {
        // forNativeAd is registered only in addStandardRequest, which runs only when
        // standardAdRequest is non-null.
        val standardAdRequest = requestItem.standardAdRequest!!
        val hasDivider = standardAdRequest.dataTag != "NATIVE_NO_DIVIDER_TAG"


        val adItem = when (standardAdRequest.nativeType) {
            NativeType.BIG -> GoogleBigNativeAdItem(ad, hasDivider)
            else -> GoogleSmallNativeAdItem(ad, hasDivider)
        }

        onAdLoaded(adItem)
    }

    /**
     * The first request whose format id matches maps the ad, and the return stops the search. An
     * ad with no matching id triggers no callback.
     */
    private fun onCustomNativeLoaded(ad: NativeCustomFormatAd) {
        requestItem.customAdRequests.forEach { customAdRequest ->
            if (customAdRequest.format.id != ad.customFormatId) return@forEach

            val adItem = customAdRequest.mapper(ad)

            onAdLoaded(adItem)
            return
        }
    }

    private fun onBannerLoaded(view: AdManagerAdView) {
        onBannerLoaded(GoogleBannerAd(view))
    }

    override fun onDestroy() {
        // Nothing is cancelled; the loader is only dropped, so load() returns false from then on.
        adLoader = null
    }

    companion object {
        // id view для адаптера Yandex-медиации
        private val yandexExtras = Bundle().apply {
            putInt("age", R.id.age)
            putInt("sponsored", R.id.sponsored)
            putInt("warning", R.id.warning)
        }
    }
}

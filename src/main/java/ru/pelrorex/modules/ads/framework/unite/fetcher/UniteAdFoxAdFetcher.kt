/*
 * Loads an AdFox ad for one request item through the Yandex mobile ads SDK. It uses a native load
 * when the standard request's native type is not NONE and a banner load otherwise. fetch stores
 * the caller's request id. Each completion clears the busy state and resets the stored id to 0,
 * then passes the saved id to the callback, so overlapping fetches are refused. Native results are
 * checked for custom-template JSON in the ad's info. Templates other than NATIVE go to
 * onCustomNativeAdLoaded, and everything else becomes a big or small native item.
 */
package ru.pelrorex.modules.ads.framework.unite.fetcher

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import android.content.Context
import com.google.gson.Gson
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration
import kotlin.LazyThreadSafetyMode
import ru.pelrorex.modules.ads.adfox.banner.AdFoxBannerAdFetcher
import ru.pelrorex.modules.ads.adfox.customnative.AdFoxCustomNativeAd
import ru.pelrorex.modules.ads.adfox.customnative.AdFoxCustomNativeAdInfo
import ru.pelrorex.modules.ads.adfox.nativead.AdFoxBigNativeAdItem
import ru.pelrorex.modules.ads.adfox.nativead.AdFoxNativeAdItem
import ru.pelrorex.modules.ads.adfox.nativead.AdFoxSmallNativeAdItem
import ru.pelrorex.modules.ads.config.AdsConfig
import ru.pelrorex.modules.ads.framework.customnative.CustomNativeAdTemplate
import ru.pelrorex.modules.ads.framework.unite.AdNetwork
import ru.pelrorex.modules.ads.framework.unite.item.UniteAdRequestItem.NativeType
import ru.pelrorex.modules.ads.util.AdFoxUtils
import ru.pelrorex.modules.ads.util.AdLoadException
import ru.pelrorex.modules.core.analytics.core.Analytics
import timber.log.Timber

internal class UniteAdFoxAdFetcher @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted requestData: UniteAdFetcher.RequestData,
    @Assisted private val callback: UniteAdFetcher.Callback,
    adsConfig: AdsConfig,
    private val gson: Gson,
    private val analytics: Analytics,
) : UniteAdFetcher {

    private val requestItem = requestData.requestItem
    private val specialTargeting = requestData.specialTargeting
    /**
     * Resolved once at construction and reused by every native load.
     */
    private val adUnitId = adsConfig.getUnitId(requestItem.adUnit, AdNetwork.ADFOX)

    /**
     * Built on the first native load and shared by later ones.
     */
    private val parameters by lazy(LazyThreadSafetyMode.NONE) {
        AdFoxUtils.createParameters(requestItem.adUnit, specialTargeting)
    }
    /**
     * The banner fetcher is created on the first banner load and then reused.
     */
    private val bannerLoader by lazy(LazyThreadSafetyMode.NONE) {
        AdFoxBannerAdFetcher(context, specialTargeting, adsConfig, analytics)
    }
    /**
     * Holds the id of the running request. It is reset to 0 when that request completes.
     */
    private var currentRequestId: Int = 0
    private var bannerIsLoading = false

    private var activeNativeLoader: NativeAdLoader? = null

    /**
     * True from the start of a load until its success or failure handler runs.
     */
    private val isLoading: Boolean get() = activeNativeLoader != null || bannerIsLoading

    override fun fetch(currentRequestId: Int): Boolean {
        // A busy fetcher returns false and leaves the stored request id unchanged.
        if (isLoading) return false

        this.currentRequestId = currentRequestId
        val standardRequest = requestItem.standardAdRequest

        // A request with no standard part starts nothing and returns false.
        return if (standardRequest != null) {
            if (standardRequest.nativeType != NativeType.NONE) {
                loadNativeAd()
            } else {
                loadBanner()
            }
            // This returns from fetch directly, so the if-expression's value is never used.
            return true
        } else false
    }

    /**
     * Only a pending native load is cancelled. A banner load is not touched here.
     */
    override fun onDestroy() {
        activeNativeLoader?.cancelLoading()
    }

    /**
     * A new SDK loader is created for each native fetch.
     */
    private fun loadNativeAd() {
        val adLoader = NativeAdLoader(context)
        adLoader.setNativeAdLoadListener(nativeAdLoadListener)

        val adRequestConfiguration =
            NativeAdRequestConfiguration.Builder(adUnitId)
                .setParameters(parameters)
                .build()

        adLoader.loadAd(adRequestConfiguration)
        // Storing the loader makes isLoading true until the listener clears it.
        activeNativeLoader = adLoader
    }

    /**
     * Lazy, so every loader this fetcher creates shares one listener instance.
     */
    private val nativeAdLoadListener by lazy(LazyThreadSafetyMode.NONE) {
        object : NativeAdLoadListener {
            override fun onAdLoaded(nativeAd: NativeAd) {
                activeNativeLoader = null

                // The id is copied before the reset, so the callback still gets the id of the
                // request that just finished.
                val requestId = currentRequestId
                currentRequestId = 0

                onNativeLoaded(nativeAd, requestId)
            }

            override fun onAdFailedToLoad(error: AdRequestError) {
                activeNativeLoader = null

                val requestId = currentRequestId
                currentRequestId = 0

                callback.onAdFailedToLoad(AdLoadException(error.description), requestId)
            }
        }
    }

    /**
     * The busy flag is set before the call and cleared in both completion lambdas, each before the
     * callback runs.
     */
    private fun loadBanner() {
        bannerIsLoading = true
        bannerLoader.loadBanner(
            adUnit = requestItem.adUnit,
            adaptiveData = requestItem.standardAdRequest?.adaptiveData,
            onLoaded = { bannerAd ->
                bannerIsLoading = false

                val requestId = currentRequestId
                currentRequestId = 0

                callback.onBannerLoaded(bannerAd, requestId)
            },
            onFailed = { error ->
                bannerIsLoading = false

                val requestId = currentRequestId
                currentRequestId = 0

                callback.onAdFailedToLoad(error, requestId)
                Timber.e(error)
            },
        )
    }

    private fun onNativeLoaded(
        ad: NativeAd,
        requestId: Int,
    ) {
        // The result is null when the info has no recognised template or fails to parse.
        val customNativeAd = parseCustomNativeAd(ad)
        // A custom ad with the NATIVE template is rendered as a regular native item
        val isNativeTemplate = customNativeAd?.template == CustomNativeAdTemplate.NATIVE
        // Custom templates other than NATIVE skip native item creation entirely.
        if (customNativeAd != null && !isNativeTemplate) {
            callback.onCustomNativeAdLoaded(customNativeAd, requestId)
            return
        }
        // Not null here, because native loads start only after fetch has found a standard request.
        val standardRequest = requestItem.standardAdRequest!!

        // Only this exact tag removes the divider. A null or any other tag keeps it.
        val withDivider = standardRequest.dataTag != "NATIVE_NO_DIVIDER_TAG"

        // These labels come only from a NATIVE-template custom ad. For a plain native ad they stay
        // null.
        val advertisementLabel = customNativeAd?.getText("Logo")?.toString()
        val actionLabel = customNativeAd?.getText("CtaText")?.toString()
        val bannerId = customNativeAd?.getText("BannerID")?.toString()

        // BIG gives the big layout. Every other non-NONE type falls through to the small one.
        val adItem: AdFoxNativeAdItem =
            if (standardRequest.nativeType == NativeType.BIG) {
                AdFoxBigNativeAdItem(
                    ad,
                    requestItem.adUnit,
                    withDivider,
                    advertisementLabel,
                    actionLabel,
                    bannerId,
                    isNativeTemplate,
                )
            } else {
                AdFoxSmallNativeAdItem(
                    ad,
                    requestItem.adUnit,
                    withDivider,
                    advertisementLabel,
                    actionLabel,
                    bannerId,
                    isNativeTemplate,
                )
            }

        callback.onNativeAdLoaded(adItem, requestId)
    }

    /**
     * Any exception is logged and turned into null. This covers JSON parse errors, a null data
     * field caught by checkNotNull, and missing info. A template that byValue does not map also
     * yields null.
     */
    private fun parseCustomNativeAd(nativeAd: NativeAd): AdFoxCustomNativeAd? =
        runCatching {
            val info = gson.fromJson(nativeAd.info, AdFoxCustomNativeAdInfo::class.java)
            CustomNativeAdTemplate.byValue(info.template)?.let { template ->
                AdFoxCustomNativeAd(
                    template = template,
                    adUnit = requestItem.adUnit,
                    data = checkNotNull(info.data),
                )
            }
        }.onFailure {
            Timber.e(it)
        }.getOrNull()

    companion object

    /**
     * Dagger generates this factory. The return type is narrowed to the concrete fetcher.
     */
    @AssistedFactory
    interface Factory : UniteAdFetcher.Factory {
        override fun create(context: Context, requestData: UniteAdFetcher.RequestData, callback: UniteAdFetcher.Callback): UniteAdFoxAdFetcher
    }
}

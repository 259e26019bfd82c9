/*
 * Loads one ad from the AdFox SDK for a single request item. It requests a native ad when the
 * standard request's nativeType is not NONE, and a banner otherwise. Only one load runs at a time:
 * the native path holds a NativeAdLoader in activeNativeLoader until the listener clears it, and
 * the banner path holds bannerIsLoading until either banner callback fires. Results go out through
 * onBannerLoaded, onAdLoaded or onAdFailedToLoad, with native ads wrapped as big or small items.
 */
package ru.pelrorex.modules.core.ads.unitead.loader

import android.content.Context

import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration

import dagger.Reusable

import ru.pelrorex.modules.core.ads.banner.BannerAd
import ru.pelrorex.modules.core.ads.banner.adfox.AdFoxBannerAdLoader
import ru.pelrorex.modules.core.ads.nativeads.adfox.AdFoxBigNativeAdItem
import ru.pelrorex.modules.core.ads.nativeads.adfox.AdFoxSmallNativeAdItem
import ru.pelrorex.modules.core.ads.special.SpecialTargeting
import ru.pelrorex.modules.ads.framework.unite.AdNetwork
import ru.pelrorex.modules.core.ads.unitead.AdsConfig
import ru.pelrorex.modules.ads.framework.unite.item.UniteAdItem
import ru.pelrorex.modules.core.ads.unitead.item.UniteAdRequestItem.NativeType
import ru.pelrorex.modules.core.ads.util.AdFoxUtils
import ru.pelrorex.modules.core.ads.util.AdLoadException

import timber.log.Timber

class UniteAdFoxAdLoader(
        private val context: Context,
        requestData: UniteAdNetworkLoader.RequestData,
        private val onBannerLoaded: (BannerAd) -> Unit,
        private val onAdLoaded: (UniteAdItem) -> Unit,
        private val onAdFailedToLoad: () -> Unit,
        adsConfig: AdsConfig
) : UniteAdNetworkLoader {

    @Reusable interface Factory : UniteAdNetworkLoader.Factory

    private val requestItem = requestData.requestItem
    private val specialTargeting: SpecialTargeting = requestData.specialTargeting

    /**
     * Resolved once at construction for the ADFOX network and reused for every native request.
     */
    private val adUnitId: String = adsConfig.getUnitId(requestItem.adUnit, AdNetwork.ADFOX)

    private var activeNativeLoader: NativeAdLoader? = null
    private var bannerIsLoading = false

    /**
     * True while either path is waiting for a callback; load() reads it to refuse a second
     * request.
     */
    private val isLoading: Boolean
        get() = activeNativeLoader != null || bannerIsLoading

    /**
     * These lazies use NONE mode, which has no locking, so they must first be touched from one
     * thread; parameters and the banner loader are built only when their path is first used.
     */
    private val parameters: Map<String, String> by lazy(LazyThreadSafetyMode.NONE) {
        AdFoxUtils.createParameters(requestItem.adUnit, specialTargeting)
    }

    private val bannerLoader: AdFoxBannerAdLoader by lazy(LazyThreadSafetyMode.NONE) {
        AdFoxBannerAdLoader(context, specialTargeting, adsConfig)
    }

    private val nativeAdLoadListener: NativeAdLoadListener by lazy(LazyThreadSafetyMode.NONE) {
        object : NativeAdLoadListener {
            override fun onAdLoaded(nativeAd: NativeAd) {
                // The loader is cleared before the caller is notified, so a callback that calls
                // load() again is not rejected by isLoading.
                activeNativeLoader = null
                onNativeLoaded(nativeAd)
            }

            override fun onAdFailedToLoad(error: AdRequestError) {
                activeNativeLoader = null
                onAdFailedToLoad()
                Timber.e(AdLoadException(error.description))
            }
        }
    }

    override fun load(): Boolean {
        // A call made while busy is refused rather than queued.
        if (isLoading) return false

        // Without a standard request this loader has nothing it can ask AdFox for.
        val standardAdRequest = requestItem.standardAdRequest ?: return false

        if (standardAdRequest.nativeType != NativeType.NONE) {
            loadNativeAd()
        } else {
            loadBanner()
        }

        return true
    }

    override fun onDestroy() {
        // Only a pending native load is cancelled here; a banner load is not touched.
        activeNativeLoader?.cancelLoading()
    }

    private fun loadNativeAd() {
        val nativeLoader = NativeAdLoader(context)
        nativeLoader.setNativeAdLoadListener(nativeAdLoadListener)
        val requestConfiguration = NativeAdRequestConfiguration
                .Builder(adUnitId)
                .setParameters(parameters)
                .build()
        nativeLoader.loadAd(requestConfiguration)
        // Keeping the reference marks the native path busy and lets onDestroy cancel it.
        activeNativeLoader = nativeLoader
    }

    private fun loadBanner() {
        // Set before the request starts so that isLoading already blocks a second load().
        bannerIsLoading = true

        val adUnit = requestItem.adUnit
        val adaptiveData = requestItem.standardAdRequest?.adaptiveData

        bannerLoader.loadBanner(
                adUnit,
                adaptiveData,
                {
                    bannerIsLoading = false
                    onBannerLoaded(it)
                },
                {
                    bannerIsLoading = false
                    onAdFailedToLoad()
                    Timber.e(it)
                }
        )
    }

    private fun onNativeLoaded(ad: NativeAd) {
        // load() checked this was non-null before it started the native request that leads here.
        val standardAdRequest = requestItem.standardAdRequest!!
        // Any dataTag other than "NATIVE_NO_DIVIDER_TAG", null included, gives hasDivider = true.
        val hasDivider = standardAdRequest.dataTag != "NATIVE_NO_DIVIDER_TAG"


        // BIG gives the big item; every other nativeType that reaches here gives the small one.
        val adItem = when (standardAdRequest.nativeType) {
            NativeType.BIG -> AdFoxBigNativeAdItem(ad, hasDivider)
            else -> AdFoxSmallNativeAdItem(ad, hasDivider)
        }

        onAdLoaded(adItem)
    }
}

/*
 * Loads ads for one request item through Google Ad Manager and reports each result to the
 * callback. Construction builds one shared AdManagerAdRequest (targeting, Yandex extras, test
 * targets, content URL). It also builds one AdLoader that is registered for the native, banner and
 * custom native formats the request item asks for. fetch() starts a load and stores the caller's
 * request id; each result or failure callback hands that id back and resets it to 0. After
 * onDestroy() drops the loader, fetch() returns false.
 */
package ru.pelrorex.modules.ads.google

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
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
import ru.pelrorex.modules.ads.R
import ru.pelrorex.modules.ads.config.AdsConfig
import ru.pelrorex.modules.ads.framework.customnative.CustomNativeAdTemplate
import ru.pelrorex.modules.ads.framework.unite.AdNetwork
import ru.pelrorex.modules.ads.framework.unite.AdUnit
import ru.pelrorex.modules.ads.framework.unite.UniteAdLoader
import ru.pelrorex.modules.ads.framework.unite.fetcher.UniteAdFetcher
import ru.pelrorex.modules.ads.framework.unite.item.UniteAdRequestItem
import ru.pelrorex.modules.ads.framework.unite.special.SpecialTargeting
import ru.pelrorex.modules.ads.google.banner.GoogleBannerAd
import ru.pelrorex.modules.ads.google.banner.GoogleBannerAdFetcher
import ru.pelrorex.modules.ads.google.customnative.GoogleCustomNativeAd
import ru.pelrorex.modules.ads.google.nativead.GoogleBigNativeAdItem
import ru.pelrorex.modules.ads.google.nativead.GoogleNativeAdItem
import ru.pelrorex.modules.ads.google.nativead.GoogleSmallNativeAdItem
import ru.pelrorex.modules.ads.util.AdLoadException
import timber.log.Timber

class UniteGoogleAdFetcher @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted requestData: UniteAdFetcher.RequestData,
    @Assisted private val callback: UniteAdFetcher.Callback,
    adsConfig: AdsConfig
) : UniteAdFetcher {

    private val requestItem = requestData.requestItem
    private val specialTargeting = requestData.specialTargeting
    private val contentUrl = requestData.contentUrl
    /**
     * createAdRequest runs during construction and reads specialTargeting and contentUrl, so those
     * fields must stay declared above this line.
     */
    private val adRequest = createAdRequest()
    private val adListener = object : AdListener() {
        override fun onAdFailedToLoad(info: LoadAdError) {
            // The id is cleared after it is read, so any later callback reports 0 instead of the
            // same id.
            val requestId = currentRequestId
            currentRequestId = 0
            val exception = AdLoadException(info.message)
            callback.onAdFailedToLoad(exception, requestId)
            Timber.e(exception)
        }
    }
    /**
     * 0 means no load is pending; fetch() stores the caller's id here.
     */
    private var currentRequestId = 0
    /**
     * Becomes null once onDestroy() has run.
     */
    private var adLoader: AdLoader? = null

    init {
        // The unit id is resolved for this request item's ad unit on the Google network.
        val unitId = adsConfig.getUnitId(requestItem.adUnit, AdNetwork.GOOGLE)
        val adLoaderBuilder = AdLoader.Builder(context, unitId).apply {
            // Standard and custom native formats are registered on the same loader, so a single
            // loadAd may be answered by any one of them.
            requestItem.standardAdRequest?.let { addStandardRequest(context, requestItem.adUnit, it) }
            requestItem.customNativeAdRequests.forEach { addCustomRequest(it) }
            withAdListener(adListener)
        }
        adLoader = adLoaderBuilder.build()
    }

    private fun AdLoader.Builder.addStandardRequest(
        context: Context,
        unit: AdUnit,
        listRequest: UniteAdRequestItem.StandardAdRequest
    ) {
        // Native video starts muted. The big or small layout is only chosen in onNativeLoaded when
        // the ad arrives.
        if (listRequest.nativeType != UniteAdRequestItem.NativeType.NONE) {
            forNativeAd(::onNativeLoaded)
                .withNativeAdOptions(NativeAdOptions.Builder()
                    .setVideoOptions(VideoOptions.Builder().setStartMuted(true).build())
                    .build()
                )
        }

        // The banner format is registered only when the size list for this unit and its adaptive
        // data is non-empty.
        val sizes = GoogleBannerAdFetcher.getSizes(context, unit, listRequest.adaptiveData)
        if (sizes.isNotEmpty()) {
            forAdManagerAdView(::onBannerLoaded, *sizes.toTypedArray())
                .withAdManagerAdViewOptions(AdManagerAdViewOptions.Builder().build())
        }
    }

    override fun fetch(currentRequestId: Int): Boolean {
        // Returns false without loading when the fetcher has been destroyed or a load is still
        // running. loadAd returns Unit, so the elvis branch is reached only through those null
        // cases.
        adLoader
            ?.takeUnless { it.isLoading }
            ?.run { loadAd(adRequest) }
                ?: return false

        // The next result callback passes this id back.
        this.currentRequestId = currentRequestId
        return true
    }

    override fun onDestroy() {
        // Once the loader is null, every later fetch() returns false.
        adLoader = null
    }

    private fun createAdRequest(): AdManagerAdRequest {
        val requestBuilder = GoogleAdsUtils.getAdRequestBuilder(specialTargeting)
        // Mediation extras for the YandexNative adapter are attached to every request.
        requestBuilder.addNetworkExtrasBundle(YandexNative::class.java, yandexExtras)
        // When tests are set, each test that returns a key/value pair adds one more targeting
        // entry; a test returning null adds nothing.
        UniteAdLoader.tests?.forEach { test ->
            test.getTargets()?.let { (key, value) -> requestBuilder.addCustomTargeting(key, value) }
        }
        // Null and empty content URLs are both skipped.
        if (!contentUrl.isNullOrEmpty()) {
            requestBuilder.setContentUrl(contentUrl)
        }
        return requestBuilder.build()
    }

    private fun AdLoader.Builder.addCustomRequest(request: UniteAdRequestItem.CustomNativeAdRequest) {
        // customFormatIds has an entry for every CustomNativeAdTemplate, so getValue finds an id
        // for each request.
        forCustomFormatAd(customFormatIds.getValue(request.template), ::onCustomNativeLoaded, null)
    }

    private fun onNativeLoaded(ad: NativeAd) {
        // This handler is registered only when standardAdRequest is non-null, so the !! holds for
        // ads that come from this loader.
        val request = requestItem.standardAdRequest!!
        // The divider is hidden only for the exact tag NATIVE_NO_DIVIDER_TAG; any other tag, or
        // null, keeps it visible.
        val dividerVisible = request.dataTag != "NATIVE_NO_DIVIDER_TAG"
        // BIG selects the big layout, and any other non-NONE type falls back to the small one.
        val item: GoogleNativeAdItem = if (request.nativeType == UniteAdRequestItem.NativeType.BIG) {
            GoogleBigNativeAdItem(ad, requestItem.adUnit, dividerVisible)
        } else {
            GoogleSmallNativeAdItem(ad, requestItem.adUnit, dividerVisible)
        }
        val requestId = currentRequestId
        currentRequestId = 0
        callback.onNativeAdLoaded(item, requestId)
    }

    private fun onCustomNativeLoaded(ad: NativeCustomFormatAd) {
        // This reverse lookup returns the first template, in enum declaration order, whose id
        // matches. An id that matches no template is reported as a failure.
        val template = customFormatIds.entries.firstOrNull { ad.customFormatId == it.value }?.key
        val requestId = currentRequestId
        currentRequestId = 0
        if (template == null) {
            callback.onAdFailedToLoad(AdLoadException("Unknown custom native template"), requestId)
        } else {
            callback.onCustomNativeAdLoaded(GoogleCustomNativeAd(template, requestItem.adUnit, ad), requestId)
        }
    }

    private fun onBannerLoaded(view: AdManagerAdView) {
        val requestId = currentRequestId
        currentRequestId = 0
        callback.onBannerLoaded(GoogleBannerAd(view, requestItem.adUnit), requestId)
    }

    /**
     * Dagger generates the implementation; callers pass the context, request data and callback,
     * and AdsConfig is injected.
     */
    @AssistedFactory
    interface Factory : UniteAdFetcher.Factory {
        override fun create(context: Context, requestData: UniteAdFetcher.RequestData, callback: UniteAdFetcher.Callback): UniteGoogleAdFetcher
    }

    companion object {
        /**
         * Built once in the companion object and shared by all fetchers; it pairs string keys with
         * this module's view ids.
         */
        private val yandexExtras = Bundle().apply {
            putInt("age", R.id.age)
            putInt("sponsored", R.id.sponsored)
            putInt("warning", R.id.warning)
        }
        /**
         * The when covers every template, so adding a template needs a branch here. Several
         * templates share one id.
         */
        private val customFormatIds = CustomNativeAdTemplate.values().associateWith {
            when (it) {
                CustomNativeAdTemplate.NATIVE,
                CustomNativeAdTemplate.CAROUSEL,
                CustomNativeAdTemplate.CATFISH,
                CustomNativeAdTemplate.STICKER -> "0"

                CustomNativeAdTemplate.WHO_WIN -> "11954856"
                CustomNativeAdTemplate.POSTSCRIPT -> "12000294"
                CustomNativeAdTemplate.DAILY_BONUS -> "12044389"
            }
        }
    }
}

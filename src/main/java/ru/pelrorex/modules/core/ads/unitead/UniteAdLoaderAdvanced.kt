/*
 * Loads ads through the Google Mobile Ads AdLoader and assigns them to list positions, with one
 * LoadingAdScope per request item uniqueId, created on first use by getLoader. A position asks
 * requestAdForPosition: a cached ad from the same request item is emitted again, otherwise the
 * scope hands out a prefetched ad or queues the position and loads one. Every ad placed at a
 * position is stored in adMapAtIndex and pushed through adsSubject as a position-to-ad pair.
 * Targeting set on the loader must be in place before a scope is created, because each scope
 * builds its request once. destroy releases the scopes and the placed ads, then completes the
 * subject.
 */
package ru.pelrorex.modules.core.ads.unitead

import android.content.Context
import android.os.Bundle
import android.util.SparseArray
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
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.ab.ABTest
import ru.pelrorex.modules.core.ads.special.SpecialTargetingHelper
import ru.pelrorex.modules.ads.framework.unite.item.UniteAdItem
import ru.pelrorex.modules.core.ads.unitead.item.UniteAdRequestItem
import ru.pelrorex.modules.core.ads.unitead.item.UniteBannerAdItem
import ru.pelrorex.modules.core.ads.unitead.item.UniteNativeBigAdItem
import ru.pelrorex.modules.core.ads.unitead.item.UniteNativeSmallAdItem
import ru.pelrorex.modules.core.ads.unitead.item.UniteStrBannerAdItem
import rx.subjects.BehaviorSubject
import timber.log.Timber
import java.util.LinkedHashMap
import java.util.LinkedHashSet

class UniteAdLoaderAdvanced private constructor(
    private val context: Context,
    private val tests: Set<ABTest>?,
    private var contentUrl: String
) {

    /**
     * Holds A/B tests and a default content URL for every loader made after the setters run;
     * create copies the values current at that moment.
     */
    object Creator {
        private var tests: Set<ABTest>? = null
        private var defaultContentUrl = ""

        fun setTests(tests: Set<ABTest>) {
            this.tests = tests
        }

        fun setDefaultContentUrl(contentUrl: String) {
            defaultContentUrl = contentUrl
        }

        fun create(context: Context): UniteAdLoaderAdvanced {
            return UniteAdLoaderAdvanced(context, tests, defaultContentUrl)
        }
    }

    /**
     * Tracks how many ads were asked for against how many arrived, and which positions are still
     * waiting for one.
     */
    private inner class LoadingAdScope(
        private val requestItem: UniteAdRequestItem,
        val adRequest: AdManagerAdRequest
    ) {
        /**
         * count adds up every prefetchAds call and loaded counts delivered ads; while count
         * exceeds loaded, the scope keeps loading.
         */
        private var count = 0
        private var loaded = 0
        /**
         * Nothing here resets retryCount, so the limit counts failures over the scope's whole
         * life, not in a row.
         */
        var retryCount: Int = 0

        private val prefetchedAds = mutableListOf<UniteAdItem>()
        /**
         * Insertion order serves positions first come, first served, and a position that is
         * already waiting is not queued twice.
         */
        private val waitingPositions = LinkedHashSet<Int>()

        var adLoader: AdLoader?
        private val needToLoad: Boolean get() = count > loaded

        private val adListener = object : AdListener() {
            // Starting from 0, the first and second failures reload with the same request; the
            // third and any later failure does not.
            override fun onAdFailedToLoad(e: LoadAdError?) {
                if (needToLoad) {
                    retryCount++
                    // если рекламу не удалось загрузить 3 раза, то больше не запрашивать
                    if (retryCount < 3) {
                        adLoader?.loadAd(adRequest)
                    }
                }

                when (e) {
                    null -> Timber.e("Failed to load ad no information")
                    else -> Timber.e("Failed to load ad with code: ${e.code}, cause: ${e.domain} / ${e.message}")
                }
            }
        }

        init {
            // A single AdLoader can return native, banner and custom-format ads, depending on what
            // the request item asks for; each callback ends in onAdLoaded.
            val builder = AdLoader.Builder(context, requestItem.adUnitId)
            requestItem.standardAdRequest?.let { request ->
                addStandardRequest(context, builder, request)
            }
            requestItem.customAdRequests.forEach {
                addCustomRequest(builder, it)
            }
            builder.withAdListener(adListener)
            adLoader = builder.build()
        }

        private fun addStandardRequest(
            context: Context,
            builder: AdLoader.Builder,
            request: UniteAdRequestItem.StandardAdRequest
        ) {
            if (request.nativeType != UniteAdRequestItem.NativeType.NONE)  {
                builder.forNativeAd(::onNativeLoaded)
                builder.withNativeAdOptions(
                    NativeAdOptions.Builder()
                        .setVideoOptions(
                            VideoOptions.Builder()
                                .setStartMuted(true)
                                .build()
                        )
                        .build()
                )
            }

            // The adaptive size goes before the fixed sizes, so an adaptive type with sizes
            // [BANNER] yields two sizes with the adaptive one first.
            val sizes = request.adaptiveData?.let {
                listOf(UniteAdSizeHelper.getAdaptiveBannerAdSize(context, it.type, it.width, it.padding)) + request.sizes
            } ?: request.sizes

            // The banner handler is registered only when there is at least one size to offer.
            if (sizes.isNotEmpty()) {
                builder.forAdManagerAdView(::onBannerLoaded, *sizes.toTypedArray())
                builder.withAdManagerAdViewOptions(AdManagerAdViewOptions.Builder().build())
            }
        }

        private fun addCustomRequest(builder: AdLoader.Builder, request: UniteAdRequestItem.CustomAdRequest) {
            // The null argument registers no click handler for custom-format ads.
            builder.forCustomFormatAd(request.format.id, ::onCustomNativeLoaded, null)
        }

        fun requestAdForPosition(position: Int): UniteAdItem? {
            // A prefetched ad is taken first in, first out and recorded at once. A newly waiting
            // position asks for one more ad and returns null. A position that is already waiting
            // returns null without asking again.
            val item = if (prefetchedAds.isNotEmpty()) {
                prefetchedAds.removeAt(0).apply {
                    adMapAtIndex.put(position, requestItem.uniqueId to this)
                    adsSubject.onNext(position to this)
                }
            } else if (waitingPositions.add(position)) {
                prefetchAds(1)
                null
            } else {
                null
            }
            return item
        }

        /**
         * The load is skipped while one is already running, because onAdLoaded keeps loading until
         * loaded catches up with count.
         */
        fun prefetchAds(count: Int) {
            this.count += count
            adLoader?.let {
                if (!it.isLoading) {
                    it.loadAd(adRequest)
                }
            }
        }

        private fun onNativeLoaded(ad: NativeAd) {
            // The !! holds because this callback is registered only from addStandardRequest, when
            // a standard request exists.
            val request = requestItem.standardAdRequest!!
            // Both halves of each pair are the same wrapper: one is used to remove the divider and
            // the other is passed on as the item.
            val (nativeAdWrapper, uniteAdItem) = if (request.nativeType == UniteAdRequestItem.NativeType.BIG) {
                val nativeAdWrapper = UniteNativeBigAdItem(ad)
                nativeAdWrapper to nativeAdWrapper
            } else {
                val nativeAdWrapper = UniteNativeSmallAdItem(ad)
                nativeAdWrapper to nativeAdWrapper
            }

            if (request.dataTag == "NATIVE_NO_DIVIDER_TAG") {
                nativeAdWrapper.removeDivider()
            }

            onAdLoaded(uniteAdItem)
        }

        private fun onCustomNativeLoaded(ad: NativeCustomFormatAd) {
            // The first custom request whose format id matches maps the ad; an ad with no matching
            // format is dropped.
            requestItem.customAdRequests.forEach { request ->
                if (request.format.id == ad.customFormatId) {
                    val uniteAdItem = request.mapper.invoke(ad) as UniteAdItem
                    onAdLoaded(uniteAdItem)
                    return
                }
            }
        }

        private fun onBannerLoaded(view: AdManagerAdView) {
            val request = requestItem.standardAdRequest!!
            // STR_TAG gives the STR banner subclass; any other tag gives a plain banner item.
            val item: UniteBannerAdItem = when (request.dataTag) {
                "STR_TAG" -> UniteStrBannerAdItem(view.adUnitId, view.adSize, view, isShown = true)
                else -> UniteBannerAdItem(view.adUnitId, view.adSize, view, isShown = true)
            }
            onAdLoaded(item)
        }

        /**
         * With count 3 and loaded 0, each arriving ad raises loaded and starts another load, until
         * the third ad stops the chain.
         */
        private fun onAdLoaded(item: UniteAdItem) {
            loaded++

            if (waitingPositions.isNotEmpty()) {
                // The earliest waiting position gets the ad, and it is both recorded and emitted.
                val position = waitingPositions.first()
                waitingPositions.remove(position)
                adMapAtIndex.put(position, requestItem.uniqueId to item)
                adsSubject.onNext(position to item)
            } else {
                prefetchedAds.add(item)
            }

            if (needToLoad) {
                adLoader?.loadAd(adRequest)
            }
        }

        /**
         * Only ads not yet placed are destroyed here; placed ads are destroyed through
         * adMapAtIndex in the outer destroy. Clearing adLoader stops any further retries and
         * loads.
         */
        fun destroy() {
            prefetchedAds.forEach { it.destroy() }
            adLoader = null
        }
    }

    /**
     * As a BehaviorSubject it replays the latest position-ad pair to each new subscriber.
     */
    val adsSubject = BehaviorSubject.create<Pair<Int, UniteAdItem>>()

    /**
     * Keyed by position; the pair keeps the request uniqueId so that a different request item at
     * the same position can be detected.
     */
    private val adMapAtIndex = SparseArray<Pair<Int, UniteAdItem>>()

    private var specialTargetingMap = HashMap<String, Any>()

    /**
     * Sent as custom-event extras for YandexNative, mapping the age, sponsored and warning keys to
     * view resource ids.
     */
    private val yandexExtras: Bundle = Bundle().apply {
        putInt("age", R.id.age)
        putInt("sponsored", R.id.sponsored)
        putInt("warning", R.id.warning)
    }

    /**
     * One loading scope per request uniqueId, kept until destroy.
     */
    private val adLoaders = LinkedHashMap<Int, LoadingAdScope>()

    /** null - если реклама не подготовлена и еще загружается */
    fun requestAdForPosition(requestIndex: Int, requestItem: UniteAdRequestItem): UniteAdItem? {
        var adItemPair = adMapAtIndex[requestIndex]
        // An ad cached from another request item is removed from the map, though not destroyed,
        // and a fresh one is requested instead.
        if (adItemPair != null && adItemPair.first != requestItem.uniqueId) {
            adMapAtIndex.remove(requestIndex)
            adItemPair = null
        }
        val cachedAd = adItemPair?.second
        return if (cachedAd != null) {
            adsSubject.onNext(requestIndex to cachedAd)
            cachedAd
        } else {
            getLoader(requestItem).requestAdForPosition(requestIndex)
        }
    }

    fun prefetchAds(count: Int, requestItem: UniteAdRequestItem) {
        getLoader(requestItem).prefetchAds(count)
    }

    private fun getLoader(requestItem: UniteAdRequestItem): LoadingAdScope {
        val uniqueId = requestItem.uniqueId
        // The request is built once, when the scope is created, so later targeting or content URL
        // changes affect only scopes created after them.
        return adLoaders[uniqueId] ?: LoadingAdScope(requestItem, createAdRequest()).also {
            adLoaders[uniqueId] = it
        }
    }

    private fun createAdRequest(): AdManagerAdRequest {
        return SpecialTargetingHelper.getAdRequestBuilder(specialTargetingMap).apply {
            addCustomEventExtrasBundle(YandexNative::class.java, yandexExtras)
            tests?.forEach { abTest ->
                abTest.getTargets()?.let { (key, value) ->
                    addCustomTargeting(key, value)
                }
            }
            // An empty string means no content URL is set on the request.
            if (contentUrl.isNotEmpty()) {
                setContentUrl(contentUrl)
            }
        }.build()
    }

    fun setSpecialTargetingMap(specialTargetingMap: HashMap<String, Any>): UniteAdLoaderAdvanced {
        this.specialTargetingMap = specialTargetingMap
        return this
    }

    fun setContentUrl(contentUrl: String): UniteAdLoaderAdvanced {
        this.contentUrl = contentUrl
        return this
    }

    fun destroy() {
        adLoaders.values.forEach { it.destroy() }

        // Guarded by size > 0, the do-while visits indices 0 through size - 1 and destroys each
        // placed ad.
        var i = 0
        val size = adMapAtIndex.size()
        if (size > 0) {
            do {
                adMapAtIndex.valueAt(i++)?.second?.destroy()
            } while (i < size)
        }
        adMapAtIndex.clear()
        // Completing the subject tells subscribers that no more ads will be emitted.
        adsSubject.onCompleted()
    }
}

/*
 * Hands out ads for list positions using the network loader that matches the configured AdNetwork.
 * Each distinct request-item uniqueId gets its own LoadingAdScope, which owns one network loader,
 * counts ads requested against ads received, and either gives a new ad to a waiting position or
 * buffers it. Delivered ads are cached per index together with the uniqueId that produced them and
 * are published on adsSubject as (index, ad) pairs. A request returns an ad at once when one is
 * ready; otherwise the ad arrives later through the subject. Targeting and content URL are read
 * only when a scope is created, so they must be set before the first request for an item.
 */
package ru.pelrorex.modules.core.ads.unitead

import android.content.Context
import android.util.SparseArray
import javax.inject.Provider
import ru.pelrorex.modules.core.ab.ABTest
import ru.pelrorex.modules.core.ads.banner.BannerAd
import ru.pelrorex.modules.core.ads.special.SpecialTargeting
import ru.pelrorex.modules.ads.framework.unite.item.UniteAdItem
import ru.pelrorex.modules.core.ads.unitead.item.UniteAdRequestItem
import ru.pelrorex.modules.core.ads.unitead.item.UniteBannerAdItem
import ru.pelrorex.modules.core.ads.unitead.item.UniteStrBannerAdItem
import ru.pelrorex.modules.core.ads.unitead.loader.UniteAdNetworkLoader
import ru.pelrorex.modules.core.analytics.AdsEvents
import ru.pelrorex.modules.core.analytics.SnowplowAnalytics
import rx.subjects.BehaviorSubject

class UniteAdLoader internal constructor(
    private val context: Context,
    private var screen: String?,
    adsConfig: AdsConfig,
    loaderFactories: Map<AdNetwork, @JvmSuppressWildcards Provider<UniteAdNetworkLoader.Factory>>,
    private val snowplow: SnowplowAnalytics,
) {

    /**
     * getValue throws if no factory is registered for the network, which is read once at
     * construction.
     */
    private val loaderFactory = loaderFactories.getValue(adsConfig.network)
    /**
     * Copies the companion default at construction; later changes to the default do not reach this
     * instance.
     */
    private var contentUrl = defaultContentUrl
    /**
     * Being a BehaviorSubject, it replays the latest (index, ad) pair to new subscribers.
     */
    val adsSubject: BehaviorSubject<Pair<Int, UniteAdItem?>> = BehaviorSubject.create()

    private val adMapAtIndex = SparseArray<Pair<Int, UniteAdItem>?>()
    private var specialTargeting = SpecialTargeting.EMPTY

    /**
     * Insertion order is kept, so destroy visits scopes in the order they were created.
     */
    private val adLoaders: MutableMap<Int?, LoadingAdScope?> = LinkedHashMap()

    fun requestAdForPosition(index: Int, requestItem: UniteAdRequestItem): UniteAdItem? {
        // If index 5 holds an ad produced by item A and the request comes from item B, the cached
        // entry is dropped and B's scope is asked instead.
        var adItem = adMapAtIndex[index]
        if (adItem != null && adItem.first != requestItem.uniqueId) {
            adItem = null
            adMapAtIndex.remove(index)
        }
        // A cached hit is both emitted on the subject and returned.
        if (adItem != null && adItem.second != null) {
            adsSubject.onNext(Pair(index, adItem.second!!))
            return adItem.second
        }
        // A null result means the ad will arrive later on adsSubject.
        return getLoader(requestItem).requestAdForPosition(index)
    }

    fun prefetchAds(adCount: Int, requestItem: UniteAdRequestItem) {
        getLoader(requestItem).prefetchAds(adCount)
    }

    private fun getLoader(requestItem: UniteAdRequestItem): LoadingAdScope {
        val key = requestItem.uniqueId
        var loader = adLoaders[key]
        if (loader == null) {
            loader = LoadingAdScope(requestItem)
            adLoaders[key] = loader
        }
        return loader
    }

    /**
     * Sends a request event only for items that have an analyticsName.
     */
    private fun trackRequest(requestItem: UniteAdRequestItem) {
        val screenName = requestItem.analyticsName
        if (screenName != null) {
            snowplow.track(AdsEvents.Request(screenName), screen)
        }
    }

    fun setSpecialTargeting(specialTargeting: SpecialTargeting): UniteAdLoader {
        this.specialTargeting = specialTargeting
        return this
    }

    fun setContentUrl(contentUrl: String): UniteAdLoader {
        this.contentUrl = contentUrl
        return this
    }

    fun setScreenName(screenName: String?): UniteAdLoader {
        screen = screenName
        return this
    }

    /**
     * Scopes release their buffered ads and network loaders first, then the ads already delivered
     * to positions are destroyed, and the subject is completed last.
     */
    fun destroy() {
        for (loader in adLoaders.values) {
            loader!!.destroy()
        }
        var i = 0
        val size = adMapAtIndex.size()
        while (i < size) {
            adMapAtIndex.valueAt(i)?.second?.destroy()
            i++
        }
        adMapAtIndex.clear()
        adsSubject.onCompleted()
    }

    interface Factory {
        fun create(context: Context, screen: String?): UniteAdLoader
    }

    /**
     * An inner class, so it shares the outer loader's context, targeting, content URL, cache and
     * subject.
     */
    inner class LoadingAdScope(
        private val requestItem: UniteAdRequestItem,
    ) {
        private val prefetchedAds = mutableListOf<UniteAdItem>()
        /**
         * A set, so asking again for the same position does not raise the count a second time.
         */
        private val waitingPositions = mutableSetOf<Int>()

        /**
         * Total ads asked for, through prefetches and waiting positions.
         */
        private var count = 0
        private var loaded = 0

        private var retryCount = 0

        private var loader: UniteAdNetworkLoader? = null

        /**
         * Routes the banner, generic ad and failure callbacks into this scope.
         */
        init {
            loader = loaderFactory.get().create(
                context,
                UniteAdNetworkLoader.RequestData(requestItem, specialTargeting, contentUrl),
                { onBannerLoaded(it) },
                { onAdLoaded(it) },
                { onAdFailedToLoad() }
            )
        }

        /**
         * True while fewer ads have been loaded (buffered ones included) than were asked for; e.g.
         * count 3, loaded 2 (one of them prefetched) leaves one more to load.
         */
        private val needToLoad: Boolean
            get() = count > loaded

        // Reloads after a failure at most twice while ads are still needed
        private fun onAdFailedToLoad() {
            if (needToLoad && ++retryCount < 3) {
                loader?.load()
            }
        }

        /**
         * With count 2 and loaded 0, the first ad makes loaded 1; needToLoad is still true, so
         * another load starts.
         */
        private fun onAdLoaded(it: UniteAdItem) {
            ++loaded

            if (waitingPositions.isNotEmpty()) {
                // mutableSetOf keeps insertion order, so the earliest waiting position is served
                // first.
                val index = waitingPositions.first()
                waitingPositions.remove(index)
                onAdLoaded(index, requestItem, it)
            } else {
                prefetchedAds.add(it)
            }

            // Loads continue one at a time until loaded reaches count; each started load is
            // tracked.
            if (needToLoad && loader?.load() == true) {
                trackRequest(requestItem)
            }
        }

        private fun onBannerLoaded(ad: BannerAd) {
            // standardAdRequest must be non-null when a banner arrives; the "STR_TAG" data tag
            // selects the Str variant.
            val flag = requestItem.standardAdRequest!!.dataTag == "STR_TAG"
            onAdLoaded(
                if (flag) {
                    UniteStrBannerAdItem(requestItem.adUnit, ad, true)
                } else {
                    UniteBannerAdItem(requestItem.adUnit, ad, true)
                }
            )
        }

        /**
         * Storing the uniqueId lets a later request from another item invalidate this entry.
         */
        private fun onAdLoaded(index: Int, requestItem: UniteAdRequestItem, adItem: UniteAdItem) {
            adMapAtIndex.put(index, Pair(requestItem.uniqueId, adItem))
            adsSubject.onNext(Pair(index, adItem))
        }

        /**
         * Buffered ads are served oldest first; otherwise the index waits and one more ad is
         * requested. Requesting index 4 twice with an empty buffer raises count only once, and
         * both calls return null.
         */
        fun requestAdForPosition(index: Int): UniteAdItem? {
            if (prefetchedAds.size > 0) {
                val adItem = prefetchedAds.removeAt(0)
                onAdLoaded(index, requestItem, adItem)
                return adItem
            }
            if (waitingPositions.add(index)) {
                prefetchAds(1)
            }
            return null
        }

        /**
         * Requests accumulate in count; a load() that returns true counts as a tracked request.
         */
        fun prefetchAds(adCount: Int) {
            count += adCount
            if (loader?.load() == true) {
                trackRequest(requestItem)
            }
        }

        /**
         * Delivered ads are not touched here; the outer destroy handles them. Nulling the loader
         * makes any later load calls do nothing.
         */
        fun destroy() {
            for (adItem in prefetchedAds) {
                adItem.destroy()
            }
            loader?.onDestroy()
            loader = null
        }
    }

    companion object {
        var tests: Set<ABTest>? = null

        /**
         * Shared default content URL that each new UniteAdLoader picks up.
         */
        var defaultContentUrl: String = ""
    }
}

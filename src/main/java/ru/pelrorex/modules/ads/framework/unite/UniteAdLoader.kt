/*
 * Serves ads for list positions and loads one-off ads, fetching through LoadingAdScope instances
 * that share the network, targeting, content URL and coroutine scope. Position requests go through
 * one cached loader per request item uniqueId. Loaded ads come back through onAdLoaded, which
 * caches them by position and emits them on adsFlow. Each fetch start is logged, and it is also
 * tracked when the item has an analytics name. destroy goes last: it destroys every loader and
 * cached ad and cancels the scope.
 */
package ru.pelrorex.modules.ads.framework.unite

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import android.content.Context
import android.util.SparseArray

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

import ru.pelrorex.modules.ads.analytics.AdsEvents
import ru.pelrorex.modules.ads.config.AdsConfig
import ru.pelrorex.modules.ads.framework.unite.fetcher.AdFetcherFactory
import ru.pelrorex.modules.ads.framework.unite.item.UniteAdItem
import ru.pelrorex.modules.ads.framework.unite.item.UniteAdRequestItem
import ru.pelrorex.modules.ads.framework.unite.special.SpecialTargeting
import ru.pelrorex.modules.ads.logger.AdLogger
import ru.pelrorex.modules.core.ab.ABTest
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.applinks.core.AppLink

class UniteAdLoader @AssistedInject constructor(
        @Assisted private val context: Context,
        @Assisted private var appLink: AppLink?,
        @Assisted private var pageData: Map<String, Any?>?,
        adsConfig: AdsConfig,
        private val fetcherFactory: AdFetcherFactory,
        private val logger: AdLogger,
        private val analytics: Analytics
) : LoadingAdScope.Callback {

    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the other loaders' work.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private val adNetwork = adsConfig.network
    /**
     * Copied from the companion default once, at construction.
     */
    private var contentUrl = defaultContentUrl

    /**
     * With no replay, emissions made while nobody collects are lost. Up to 5 values can wait for
     * slow collectors; past that, tryEmit returns false and the value is dropped.
     */
    private val _adsFlow = MutableSharedFlow<Pair<Int, UniteAdItem>>(extraBufferCapacity = 5)
    val adsFlow = _adsFlow.filterNotNull()

    /**
     * Maps each list position to a pair of request item uniqueId and ad, so a position reused by
     * another request item can be detected.
     */
    private val adMapAtIndex = SparseArray<Pair<Int, UniteAdItem>>()
    private var specialTargeting = SpecialTargeting.EMPTY

    private val adLoaders = mutableMapOf<Int, LoadingAdScope>()
    private val singleAdLoaders = mutableListOf<LoadingAdScope>()

    /**
     * Returns the cached ad at once and re-emits it so collectors see it again. Otherwise it
     * returns whatever the item's loader gives now; an ad that loads later arrives through
     * onAdLoaded and adsFlow.
     */
    fun requestAdForPosition(position: Int, requestItem: UniteAdRequestItem): UniteAdItem? {
        var emplacement = adMapAtIndex[position]
        // A cached ad from a different request item is stale for this position
        if (emplacement != null && emplacement.first != requestItem.uniqueId) {
            adMapAtIndex.remove(position)
            emplacement = null
        }
        if (emplacement != null && emplacement.second != null) {
            _adsFlow.tryEmit(Pair(position, emplacement.second))
            return emplacement.second
        } else {
            return getLoader(requestItem).requestAdForPosition(position)
        }
    }

    /**
     * Suspends until one ad is delivered, using a loader separate from the per-position ones. A
     * load failure closes the flow with the exception, so first() throws it. Once the first ad
     * arrives, first() cancels the flow and awaitClose cancels the loader.
     */
    suspend fun loadAd(item: UniteAdRequestItem, maxRetry: Int = 1): UniteAdItem {
        return callbackFlow {
            val callback = object : LoadingAdScope.Callback {
                override fun onFetchStarted(requestItem: UniteAdRequestItem, requestId: Int) =
                    trackRequest(requestItem, requestId)

                override fun onAdLoaded(position: Int, requestItem: UniteAdRequestItem, adItem: UniteAdItem) =
                    trySend(adItem).run { }

                override fun onAdFailedToLoad(e: Throwable) {
                    close(e)
                }
            }
            val loader = createLoader(item, maxRetry, callback)
            // Kept so destroy also destroys this loader.
            singleAdLoaders += loader
            loader.prefetchAds(1)
            loader.requestAdForPosition(0)
            awaitClose {
                loader.cancel()
            }
        }.first()
    }

    fun prefetchAds(amount: Int, requestItem: UniteAdRequestItem) {
        getLoader(requestItem).prefetchAds(amount)
    }

    private fun getLoader(item: UniteAdRequestItem): LoadingAdScope {
        val id = item.uniqueId
        // Loaders are shared per uniqueId, created with a maxRetry of 3 and reporting back to this
        // object.
        return adLoaders.getOrPut(id) { createLoader(item, 3, this) }
    }

    /**
     * Targeting and content URL are passed as their current values, so later setter calls do not
     * reach loaders that already exist.
     */
    private fun createLoader(item: UniteAdRequestItem, maxRetry: Int, callback: LoadingAdScope.Callback) = LoadingAdScope(
            item,
            context,
            fetcherFactory,
            adNetwork,
            specialTargeting,
            contentUrl,
            coroutineScope,
            logger,
            callback,
            maxRetry
    )

    override fun onFetchStarted(item: UniteAdRequestItem, requestId: Int) {
        trackRequest(item, requestId)
    }

    override fun onAdLoaded(position: Int, requestItem: UniteAdRequestItem, ad: UniteAdItem) {
        // Replaces any ad already cached at this position.
        adMapAtIndex.put(position, Pair(requestItem.uniqueId, ad))
        _adsFlow.tryEmit(Pair(position, ad))
    }

    /**
     * appLink and pageData are read at call time, so setAppLink and setPageData affect later
     * requests.
     */
    private fun trackRequest(requestItem: UniteAdRequestItem, requestId: Int) {
        logger.logRequest(requestId, adNetwork, requestItem.adUnit, appLink)
        requestItem.analyticsName?.run {
            analytics.track(AdsEvents.Request(this), appLink, pageData)
        }
    }

    override fun onAdFailedToLoad(e: Throwable) {

    }

    fun setSpecialTargeting(specialTargeting: SpecialTargeting) = apply {
        this.specialTargeting = specialTargeting
    }

    fun setContentUrl(contentUrl: String) = apply {
        this.contentUrl = contentUrl
    }

    fun setAppLink(appLink: AppLink?) = apply {
        this.appLink = appLink
    }

    fun setPageData(pageData: Map<String, Any?>?) = apply {
        this.pageData = pageData
    }

    fun destroy() {
        adLoaders.values.forEach(LoadingAdScope::destroy)
        singleAdLoaders.forEach(LoadingAdScope::destroy)
        for (i in 0 until adMapAtIndex.size()) {
            adMapAtIndex.valueAt(i)?.second?.destroy()
        }
        adMapAtIndex.clear()
        // Once the scope is cancelled, coroutines can no longer be launched in it.
        coroutineScope.cancel()
    }

    @AssistedFactory
    interface Factory {
        fun create(context: Context, link: AppLink?, pageData: Map<String, Any?>? = null): UniteAdLoader
    }

    companion object {

        var tests: Set<ABTest>? = null
        var defaultContentUrl = ""
    }
}

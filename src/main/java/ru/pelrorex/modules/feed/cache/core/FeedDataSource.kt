/*
 * Loads feed entries, as a list or as a single item, from a server or a local cache and turns them
 * into UI items with the injected builder. getList and getItem each hand a server lambda and a
 * cache lambda to load. Based on the reload flag and cache expiry, load picks which source to try
 * first and falls back to the other on failure. Server results are cached under the key from
 * getCacheKey, and a null key sends every read straight to the server. Subclasses supply that key
 * and the two network loads, while getAllCachedItemParams, update and clearCache touch only the
 * cache.
 */
package ru.pelrorex.modules.feed.cache.core

import javax.inject.Inject

import ru.pelrorex.modules.core.ads.ShowAdHolder
import ru.pelrorex.modules.core.api.datasource.DataSource
import ru.pelrorex.modules.core.api.datasource.params.ItemParams
import ru.pelrorex.modules.core.api.datasource.params.list.ListParams
import ru.pelrorex.modules.core.api.datasource.params.source.SourceParams
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.extensions.cancellable
import ru.pelrorex.modules.feed.api.model.Feed
import ru.pelrorex.modules.feed.api.model.isAdvert
import ru.pelrorex.modules.feed.cache.FeedCacheManager
import ru.pelrorex.modules.feed.di.components.FeedComponent
import ru.pelrorex.modules.feed.ui.builders.FeedItemBuilder
import ru.pelrorex.modules.feed.ui.items.FeedItem

import timber.log.Timber

abstract class FeedDataSource<SP : SourceParams, LP : ListParams>(injector: Injector) : DataSource<SP, LP> {

    @Inject
    lateinit var itemBuilder: FeedItemBuilder
    @Inject
    lateinit var cacheManager: FeedCacheManager
    @Inject
    lateinit var showAd: ShowAdHolder

    /**
     * Injection runs in the base constructor, so the lateinit fields are set before any subclass
     * code runs; the cast adapts this to the parameter type that inject takes.
     */
    init {
        @Suppress("UNCHECKED_CAST")
        injector.component<FeedComponent>().inject(this as FeedDataSource<SourceParams, ListParams>)
    }

    protected open val forceClassicBlogPostView: Boolean = false

    protected open val isPersonal: Boolean = false

    override suspend fun getList(sourceParams: SP, listParams: LP, reload: Boolean): List<Item> {
        val key = getCacheKey(sourceParams)

        val feeds = load(
            fromServer = {
                val list = loadFeedList(sourceParams, listParams)
                    .asSequence()
                    .filter { it.id > 0 }
                    .filter { showAd.get() || !it.isAdvert }
                    .toList()

                if (key != null) {
                    // Only entries with a positive id reach the cache, and adverts are removed
                    // beforehand whenever showAd.get() returns false.
                    cacheManager.filterAndCache(key, key, list, reload, listParams.offset)
                }

                list
            },
            fromCache = {
                if (key != null) {
                    // Reads up to 30 cached entries starting at the offset; require throws on an
                    // empty page, so load counts an empty cache as a failure.
                    val list = cacheManager.readListFromCache(key, listParams.offset, 30)
                    require(list.isNotEmpty())
                    list
                } else {
                    throw UnsupportedOperationException()
                }
            },
            reload, key
        )

        return itemBuilder.build(
            feed = feeds,
            classicPost = forceClassicBlogPostView,
            personal = isPersonal
        )
    }

    final override suspend fun getItem(sourceParams: SP, itemParams: ItemParams, reload: Boolean): FeedItem {
        val key = getCacheKey(sourceParams)

        val feed = load(
            fromServer = {
                val item = loadFeed(sourceParams, itemParams)

                if (key != null) {
                    // A failed cache write is only logged, so the server item is still returned.
                    tryCache(key, item)
                }

                item
            },
            fromCache = { isServerError ->
                if (key != null) {
                    // A news item without structured body is only taken from cache after a server error
                    requireNotNull(
                        cacheManager.readElementFromCache(key, itemParams.id)
                            ?.takeIf {
                                // An entry with a structured body is always accepted; without one,
                                // only a news entry with content qualifies, and only on the
                                // fallback after a server error; requireNotNull makes a missing or
                                // rejected entry a failure.
                                it.structuredBody.isNotEmpty() ||
                                    (!it.content.isNullOrEmpty() && it.docType == DocType.NEWS && isServerError)
                            }
                    )
                } else {
                    throw UnsupportedOperationException()
                }
            },
            reload, key
        )

        // build may return null, which becomes an IllegalArgumentException here.
        return requireNotNull(itemBuilder.build(feed))
    }

    protected abstract suspend fun loadFeed(sourceParams: SP, itemParams: ItemParams): Feed

    protected abstract suspend fun loadFeedList(sourceParams: SP, listParams: LP): List<Feed>

    final override suspend fun getAllCachedItemParams(sourceParams: SP): List<ItemParams> {
        val key = getCacheKey(sourceParams) ?: return emptyList()

        // Entries with a non-positive id or a docTypeId that DocType cannot resolve are dropped.
        return cacheManager.readMetaListFromCache(key, -1, -1)
            .asSequence()
            .filter { it.id > 0 }
            .mapNotNull { cache -> DocType.byIdOrNull(cache.docTypeId)?.let { ItemParams(cache.id, cache.postId, it) } }
            .toList()
    }

    final override suspend fun update(sourceParams: SP, item: Item) {
        val key = getCacheKey(sourceParams) ?: return
        // Only FeedItem carries a rate to store; a null key or missing cache entry makes this a
        // no-op.
        if (item !is FeedItem) return

        val feedId = item.feedId
        val cacheElement = cacheManager.queryFeedCacheElement(key, feedId) ?: return
        cacheElement.rateTotal = item.rate.rateAfter
        cacheManager.save(cacheElement)
    }

    suspend fun clearCache(sourceParams: SP) {
        val key = getCacheKey(sourceParams)
        if (key != null) {
            cacheManager.clearCache(key)
        }
    }

    private suspend fun <T> load(
        fromServer: suspend () -> T,
        fromCache: suspend (Boolean) -> T,
        reload: Boolean,
        key: String?
    ): T {
        // Without a key there is no fallback, and server exceptions propagate unchanged.
        if (key == null) {
            return fromServer()
        }

        val serverLoader: suspend () -> Result<T> = {
            runCatching { fromServer() }.cancellable()
        }
        val cacheLoader: suspend (Boolean) -> Result<T> = { isServerError ->
            runCatching { fromCache(isServerError) }.cancellable()
        }

        // Server first (cache as fallback) on reload or expired cache, otherwise cache first
        if (reload || cacheManager.expired(key)) {
            // Example: on reload the server throws, so the cache lambda runs with true; if it also
            // fails, the server's error is rethrown, not the cache's.
            return serverLoader().getOrElse { error ->
                cacheLoader(true).getOrElse { throw error }
            }
        }
        // The cache is read with false, so a news entry lacking a structured body is rejected and
        // the server is tried; a server failure then propagates.
        return cacheLoader(false).getOrElse { serverLoader().getOrThrow() }
    }

    private suspend fun tryCache(key: String, item: Feed) {
        runCatching { cacheManager.cache(key, key, item) }
            .cancellable()
            .exceptionOrNull()
            ?.let { Timber.e(it) }
    }

    /**
     * Returning null turns off caching and cache fallback for that source.
     */
    protected abstract fun getCacheKey(sourceParams: SP): String?
}

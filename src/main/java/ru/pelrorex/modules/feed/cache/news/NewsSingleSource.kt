/*
 * Loads a single news item by id and takes no source params. It has no cache key, reports itself
 * as single-page, and refuses list loading, so loadFeed is its only working load path.
 */
package ru.pelrorex.modules.feed.cache.news

import javax.inject.Inject
import ru.pelrorex.modules.core.api.datasource.params.ItemParams
import ru.pelrorex.modules.core.api.datasource.params.list.OffsetListParams
import ru.pelrorex.modules.core.api.datasource.params.source.EmptySourceParams
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.feed.api.FeedApi
import ru.pelrorex.modules.feed.api.model.Feed
import ru.pelrorex.modules.feed.cache.core.FeedDataSource

class NewsSingleSource @Inject constructor(
    private val api: FeedApi,
    injector: Injector
) : FeedDataSource<EmptySourceParams, OffsetListParams>(injector) {

    /**
     * Returns null for every params, so this source supplies no cache key.
     */
    override fun getCacheKey(sourceParams: EmptySourceParams) = null

    override val isMultiPage: Boolean get() = false

    override suspend fun loadFeedList(params: EmptySourceParams, listParams: OffsetListParams): List<Feed> {
        // List loading is unsupported; any call throws, so callers must use loadFeed only.
        throw UnsupportedOperationException()
    }

    override suspend fun loadFeed(params: EmptySourceParams, itemParams: ItemParams): Feed {
        // Fetches "news" content by item id and sets the NEWS doc type on the result, the same way
        // the personal news source does.
        return api.getFeedContent("news", itemParams.id).also { it.docTypeId = DocType.NEWS.id }
    }

}

/*
 * Loads one material by id as a single-page source. Its list call always throws
 * UnsupportedOperationException, and it returns null as its cache key.
 */
package ru.pelrorex.modules.feed.cache.articles

import javax.inject.Inject

import ru.pelrorex.modules.core.api.datasource.params.ItemParams
import ru.pelrorex.modules.core.api.datasource.params.list.OffsetListParams
import ru.pelrorex.modules.core.api.datasource.params.source.EmptySourceParams
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.feed.api.FeedApi
import ru.pelrorex.modules.feed.cache.core.FeedDataSource

class ArticleSingleSource @Inject constructor(
        private val api: FeedApi,
        injector: Injector) : FeedDataSource<EmptySourceParams, OffsetListParams>(injector) {

    override val isMultiPage: Boolean
        get() = false

    override suspend fun loadFeedList(params: EmptySourceParams, listParams: OffsetListParams) = throw UnsupportedOperationException()

    /**
     * docTypeId is always set to MATERIAL, because EmptySourceParams carries no type and
     * itemParams.docType is not read here.
     */
    override suspend fun loadFeed(params: EmptySourceParams, itemParams: ItemParams) = api
            .getFeedContent("material", itemParams.id).apply { docTypeId = DocType.MATERIAL.id }

    override fun getCacheKey(sourceParams: EmptySourceParams): String? = null
}

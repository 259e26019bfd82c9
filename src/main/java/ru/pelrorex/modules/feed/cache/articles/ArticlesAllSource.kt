/*
 * Pages through one category's materials feed by offset and count, and loads each item as a
 * material. Each category has its own cache key; for example, categoryId 12 gives
 * all_articles_cache_12.
 */
package ru.pelrorex.modules.feed.cache.articles

import java.util.Locale

import javax.inject.Inject

import ru.pelrorex.modules.core.api.datasource.params.ItemParams
import ru.pelrorex.modules.core.api.datasource.params.list.OffsetListParams
import ru.pelrorex.modules.core.api.datasource.params.source.CategorySourceParams
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.feed.api.FeedApi

class ArticlesAllSource @Inject constructor(private val api: FeedApi,
                                            injector: Injector) : ArticlesSource(injector) {

    override fun getCacheKey(sourceParams: CategorySourceParams) =
            String.format(Locale.US, "all_articles_cache_%d", sourceParams.categoryId)

    /**
     * One request covers the window of listParams.count items starting at listParams.offset within
     * the category's materials.
     */
    override suspend fun loadFeedList(params: CategorySourceParams, listParams: OffsetListParams) =
            api.getFeed("materials", params.categoryId, listParams.offset, listParams.count).unwrap()

    /**
     * Every item is stamped as MATERIAL whatever itemParams.docType says, matching the materials
     * endpoint used for the list.
     */
    override suspend fun loadFeed(params: CategorySourceParams, itemParams: ItemParams) =
            api.getFeedContent("material", itemParams.id).apply { docTypeId = DocType.MATERIAL.id }

    companion object
}

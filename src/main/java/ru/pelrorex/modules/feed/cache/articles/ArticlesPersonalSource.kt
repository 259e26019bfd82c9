/*
 * Pages through the personal materials feed by offset and count, and loads items as materials. The
 * category id in the params is used neither in requests nor in the cache key. Any empty page
 * throws NoPersonalFeedException, including a page requested past the end of a non-empty feed.
 */
package ru.pelrorex.modules.feed.cache.articles

import javax.inject.Inject

import ru.pelrorex.modules.core.api.datasource.params.ItemParams
import ru.pelrorex.modules.core.api.datasource.params.list.OffsetListParams
import ru.pelrorex.modules.core.api.datasource.params.source.CategorySourceParams
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.feed.api.FeedApi
import ru.pelrorex.modules.utils.exceptions.NoPersonalFeedException

class ArticlesPersonalSource @Inject constructor(
        private val api: FeedApi,
        injector: Injector) : ArticlesSource(injector) {

    // An empty personal feed is reported as an error rather than an empty list
    override suspend fun loadFeedList(params: CategorySourceParams, listParams: OffsetListParams) =
            api.getPersonalFeed("materials", listParams.offset, listParams.count).unwrap().takeIf(List<*>::isNotEmpty) ?: throw NoPersonalFeedException()

    /**
     * Items load the same way as in ArticlesAllSource and are stamped as MATERIAL regardless of
     * itemParams.docType.
     */
    override suspend fun loadFeed(params: CategorySourceParams, itemParams: ItemParams) = api
        .getFeedContent("material", itemParams.id).apply { docTypeId = DocType.MATERIAL.id }

    /**
     * A single fixed key, so sources built with different category params share one cached
     * personal feed.
     */
    override fun getCacheKey(sourceParams: CategorySourceParams) = "personal_articles_cache"

    companion object
}

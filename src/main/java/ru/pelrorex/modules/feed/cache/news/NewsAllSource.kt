/*
 * Serves the general "news" feed for a category. List pages are requested from FeedApi with the
 * offset and count from the list params. Single items are fetched by id and tagged as NEWS. The
 * cache key is separate for each category.
 */
package ru.pelrorex.modules.feed.cache.news

import java.util.Locale

import javax.inject.Inject

import ru.pelrorex.modules.core.api.datasource.params.ItemParams
import ru.pelrorex.modules.core.api.datasource.params.list.OffsetListParams
import ru.pelrorex.modules.core.api.datasource.params.source.CategorySourceParams
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.feed.api.FeedApi
import ru.pelrorex.modules.feed.api.model.Feed

@Suppress("BlockingMethodInNonBlockingContext")
class NewsAllSource @Inject constructor(
        private val api: FeedApi,
        injector: Injector
): NewsSource(injector) {

    override fun getCacheKey(sourceParams: CategorySourceParams): String {
        // With categoryId 3 this returns "all_news_cache_3"; Locale.US keeps the digits ASCII
        // whatever the device locale.
        return String.format(Locale.US, "all_news_cache_%d", sourceParams.categoryId)
    }

    override suspend fun loadFeedList(sourceParams: CategorySourceParams, listParams: OffsetListParams): List<Feed> {
        val categoryId = sourceParams.categoryId
        return api.getFeed("news", categoryId, listParams.offset, listParams.count).unwrap()
    }

    override suspend fun loadFeed(sourceParams: CategorySourceParams, itemParams: ItemParams): Feed {
        return api.getFeedContent("news", itemParams.id).apply {
            // The doc type is set on the returned Feed, so the item is tagged NEWS whatever the
            // server sent.
            docTypeId = DocType.NEWS.id
        }
    }

    companion object
}

/*
 * Loads the personal news list and single news items from FeedApi under the "news" type, on top of
 * behaviour inherited from NewsSource. The list call pages by the offset and count from
 * OffsetListParams.
 */
package ru.pelrorex.modules.feed.cache.news

import javax.inject.Inject
import ru.pelrorex.modules.core.api.datasource.params.ItemParams
import ru.pelrorex.modules.core.api.datasource.params.list.OffsetListParams
import ru.pelrorex.modules.core.api.datasource.params.source.CategorySourceParams
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.feed.api.FeedApi
import ru.pelrorex.modules.feed.api.model.Feed
import ru.pelrorex.modules.utils.exceptions.NoPersonalFeedException

class NewsPersonalSource @Inject constructor(
    private val api: FeedApi,
    injector: Injector
) : NewsSource(injector) {

    /**
     * Returns the same constant for any params, so every personal news list shares one cache key.
     */
    override fun getCacheKey(sourceParams: CategorySourceParams) = CACHE_KEY

    override suspend fun loadFeedList(params: CategorySourceParams, listParams: OffsetListParams): List<Feed> {
        val list = with(listParams) {
            // If unwrap() yields null, the !! throws NullPointerException rather than producing an
            // empty list.
            api.getPersonalFeed("news", offset, count).unwrap()!!
        }
        // An empty result throws for any offset, so a later page that comes back empty also raises
        // this exception instead of ending the list.
        if (list.isEmpty()) throw NoPersonalFeedException()
        return list
    }

    override suspend fun loadFeed(params: CategorySourceParams, itemParams: ItemParams): Feed {
        // The returned item is stamped with the NEWS doc type before it is returned.
        return api.getFeedContent("news", itemParams.id).also { it.docTypeId = DocType.NEWS.id }
    }

    companion object {

        private const val CACHE_KEY = "personal_news_cache"

    }

}

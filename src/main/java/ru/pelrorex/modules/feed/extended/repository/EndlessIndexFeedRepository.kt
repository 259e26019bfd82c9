/*
 * Loads one page of feed materials from the API and turns them into feed items. It returns them
 * with the paging data and a flag that is true while more items remain.
 */
package ru.pelrorex.modules.feed.extended.repository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.pelrorex.modules.core.api.model.OffsetPagingResult
import ru.pelrorex.modules.feed.api.FeedApi
import ru.pelrorex.modules.feed.ui.builders.FeedItemBuilder
import ru.pelrorex.modules.feed.ui.items.FeedItem

class EndlessIndexFeedRepository @Inject constructor(
    private val api: FeedApi,
    private val itemsBuilder: FeedItemBuilder
) {
    suspend fun getArticles(flightId: Long, offset: Int, limit: Int = 30): OffsetPagingResult<FeedItem> {
        val dto = api.getFeed("materials", flightId, offset, limit)
        val articles = dto.unwrap()
        // Item building runs on the IO dispatcher.
        val items = withContext(Dispatchers.IO) { itemsBuilder.build(articles) }
        // The last argument is true while more remain. For example, offset 30 with 30 articles and
        // a total of 75 gives 60 < 75, which is true. Offset 60 with 15 articles gives 75 < 75,
        // which is false.
        return OffsetPagingResult(items, dto.totalCount, offset, offset + articles.size < dto.totalCount)
    }
}

/*
 * Pages a tag feed using timestamp parameters as the key. A null key loads the first page with
 * default parameters, forcing a refresh when one is requested. Each next key carries the running
 * offset and the last item's timestamp.
 */
package ru.pelrorex.modules.feed.repositories.paging

import ru.pelrorex.modules.core.api.datasource.params.list.TimestampListParams
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.paginator.Paginator
import ru.pelrorex.modules.feed.cache.core.FeedDataSource
import ru.pelrorex.modules.feed.cache.params.TagFeedSourceParams

class TagFeedPagingSource(
        private val dataSource: FeedDataSource<TagFeedSourceParams, TimestampListParams>,
        private val sourceParams: TagFeedSourceParams,
        private val refresh: Boolean
) : Paginator.Source<TimestampListParams, Item> {

    override suspend fun load(
            key: TimestampListParams?,
            pageSize: Int
    ): Paginator.Result.Data<TimestampListParams, Item> {
        val params = key ?: TimestampListParams()
        val list = dataSource.getList(sourceParams, params, refresh && key == null)

        // An empty page stops paging. Otherwise, offset 0 with 20 items gives offset 20, and the
        // count becomes the requested page size.
        val nextParams = if (list.isEmpty()) null else TimestampListParams(
                offset = params.offset + list.size,
                lastItemTimestamp = list.last().timestamp,
                count = pageSize
        )
        return Paginator.Result.Data(list, nextParams)
    }
}

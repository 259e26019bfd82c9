/*
 * Adapts an offset-based data source to the paginator: a null key starts at offset 0, and each
 * page's key is the offset just after it.
 */
package ru.pelrorex.modules.feed.repositories.paging

import ru.pelrorex.modules.core.api.datasource.DataSource
import ru.pelrorex.modules.core.api.datasource.params.list.OffsetListParams
import ru.pelrorex.modules.core.api.datasource.params.source.SourceParams
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.paginator.Paginator

class FeedListPagingSource(
        private val dataSource: DataSource<SourceParams, OffsetListParams>,
        private val sourceParams: SourceParams,
        private val refresh: Boolean
) : Paginator.Source<Int, Item> {

    override suspend fun load(key: Int?, pageSize: Int): Paginator.Result.Data<Int, Item> {
        val offset = key ?: 0
        val params = OffsetListParams(offset, pageSize)

        val list = dataSource.getList(sourceParams, params, refresh && offset == 0)

        // For example, offset 20 with 10 items gives a next key of 30, while an empty page ends
        // paging with null.
        val nextKey = if (list.isEmpty()) null else offset + list.size
        return Paginator.Result.Data(list, nextKey)
    }
}

package ru.pelrorex.modules.feed.bookmarks

import javax.inject.Inject
import ru.pelrorex.modules.core.api.datasource.DataSource
import ru.pelrorex.modules.core.api.datasource.params.ItemParams
import ru.pelrorex.modules.core.api.datasource.params.list.EmptyListParams
import ru.pelrorex.modules.core.api.datasource.params.source.EmptySourceParams
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.feed.repositories.BookmarksRepository
import ru.pelrorex.modules.feed.ui.items.toItemParams

/**
 * The user's bookmarks as a data source, so an opened bookmark can be paged through the others.
 * Everything is read from the device: the bookmark rows and their saved content.
 */
class BookmarksSource @Inject constructor(
    private val repository: BookmarksRepository
) : DataSource<EmptySourceParams, EmptyListParams> {

    override val isMultiPage: Boolean = false

    override suspend fun getList(source: EmptySourceParams, params: EmptyListParams, refresh: Boolean): List<Item> =
        repository.getAllBookmarks()

    override suspend fun getItem(source: EmptySourceParams, params: ItemParams, refresh: Boolean): Item =
        repository.getBookmark(params.docType, params.id)
            ?: throw NoSuchElementException("No bookmark ${params.docType.typeName} ${params.id}")

    override suspend fun getAllCachedItemParams(source: EmptySourceParams): List<ItemParams> =
        repository.getAllBookmarks().map { it.toItemParams() }

    override suspend fun update(source: EmptySourceParams, item: Item) {
        // bookmarks are not updated from an opened document
    }
}

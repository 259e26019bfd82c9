/*
 * Supplies pages of the user's drafts to the paginator by passing each load to
 * PostsEditorRepository and rewrapping its items and next key.
 */
package ru.pelrorex.modules.postseditor.data.repository

import javax.inject.Inject
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.paginator.Paginator

class PostsDraftsSource @Inject constructor(
    private val repository: PostsEditorRepository
) : Paginator.Source<Long, Item> {

    override suspend fun load(key: Long?, pageSize: Int): Paginator.Result.Data<Long, Item> {
        // A null key marks the first page and becomes cursor 0, which the repository sends as no
        // cursor at all.
        val result = repository.getUserDrafts(key ?: 0L, pageSize)
        return Paginator.Result.Data(result.data, result.nextKey)
    }
}

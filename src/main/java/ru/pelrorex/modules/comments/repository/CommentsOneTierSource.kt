/*
 * Serves a flat, one-level comment list for the object in params. The base class pages through the
 * ids returned by getIds and loads their items. getIds fetches the ids from the repository once,
 * using the given order and maxCount as the limit, and returns the cached list on later calls.
 */
package ru.pelrorex.modules.comments.repository

import kotlinx.coroutines.CoroutineScope
import ru.pelrorex.modules.comments.model.FeedCommentsParams
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.CommentsOrder
import ru.pelrorex.modules.core.util.ResourceManager
import ru.pelrorex.modules.core.util.paginator.Paginator

class CommentsOneTierSource(
    private val commentsRepository: CommentsRepository,
    resourceManager: ResourceManager,
    private val params: FeedCommentsParams,
    private val order: CommentsOrder,
    list: MutableList<Item>,
    coroutineScope: CoroutineScope,
    private val maxCount: Int
) : AbsCommentsOneTierSource(coroutineScope, commentsRepository, resourceManager, list) {

    /**
     * Null until the first getIds call. After that it holds the fetched ids, so paging reuses one
     * list and stays consistent across pages.
     */
    private var ids: MutableList<String>? = null

    private var lastPageLoaded = false

    override suspend fun getIds(): MutableList<String> {
        if (ids == null) {
            ids = commentsRepository.getCommentIds(params.objectId, params.docType, order, maxCount).toMutableList()
        }
        return ids!!
    }

    override suspend fun load(id: String?, count: Int): Paginator.Result.Data<String, Item> {
        return super.load(id, count).also {
            lastPageLoaded = lastPageLoaded || it.nextKey == null
        }
    }

}

/*
 * Supplies the thread list for a two-tier comments source. The parent class receives everything
 * except params and maxThreadsCount, and this subclass only implements getThreads by querying the
 * repository.
 */
package ru.pelrorex.modules.comments.repository

import kotlinx.coroutines.CoroutineScope
import ru.pelrorex.modules.comments.model.CommentWithThread
import ru.pelrorex.modules.comments.model.FeedCommentsParams
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.CommentsOrder
import ru.pelrorex.modules.core.util.ResourceManager

class CommentsTwoTierSource(
    private val commentsRepository: CommentsRepository,
    resourceManager: ResourceManager,
    private val params: FeedCommentsParams,
    private val order: CommentsOrder,
    initialPosition: Int,
    items: MutableList<Item>,
    coroutineScope: CoroutineScope,
    private val maxThreadsCount: Int
) : AbsCommentsTwoTierSource(commentsRepository, resourceManager, order, initialPosition, items, coroutineScope) {

    override suspend fun getThreads(): List<CommentWithThread> {
        // take keeps the first maxThreadsCount threads in the repository's order, for example 3 of
        // 10. Zero gives an empty list, and a negative count throws.
        return commentsRepository.getCommentIdsWithThreads(params.objectId, params.docType, order).take(maxThreadsCount)
    }
}

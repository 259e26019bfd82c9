/*
 * Builds a two-level source for one comment thread. The comment given by id is the only root, and
 * the repository supplies the ids of its replies. Order and count are passed through to the base
 * class.
 */
package ru.pelrorex.modules.comments.repository

import kotlinx.coroutines.CoroutineScope
import ru.pelrorex.modules.comments.model.CommentWithThread
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.CommentsOrder
import ru.pelrorex.modules.core.util.ResourceManager

class CommentsSingleTwoTierSource(
    private val commentsRepository: CommentsRepository,
    resourceManager: ResourceManager,
    list: MutableList<Item>,
    coroutineScope: CoroutineScope,
    order: CommentsOrder,
    count: Int,
    private val id: String
) : AbsCommentsTwoTierSource(commentsRepository, resourceManager, order, count, list, coroutineScope) {

    override suspend fun getThreads(): List<CommentWithThread> {
        // Only this comment's replies are requested. The returned list always holds exactly one
        // thread.
        val repliesIds = commentsRepository.getCommentRepliesIds(id)

        // The root is not deleted, so it is shown along with its replies.
        return listOf(CommentWithThread(id, isDeleted = false, children = repliesIds))
    }

}

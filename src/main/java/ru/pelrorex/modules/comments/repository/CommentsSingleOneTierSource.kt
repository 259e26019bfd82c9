/*
 * Builds a one-level source for a single comment. Its id list holds the comment's parent, when the
 * repository reports one, followed by the comment itself.
 */
package ru.pelrorex.modules.comments.repository

import kotlinx.coroutines.CoroutineScope
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.ResourceManager

class CommentsSingleOneTierSource(
    private val commentsRepository: CommentsRepository,
    resourceManager: ResourceManager,
    list: MutableList<Item>,
    coroutineScope: CoroutineScope,
    private val id: String
) : AbsCommentsOneTierSource(
    coroutineScope,
    commentsRepository,
    resourceManager,
    list
) {

    /**
     * For example, reply X with parent P gives [P, X], while a comment with no parent gives just
     * [X].
     */
    override suspend fun getIds() = listOf(id)
        .let { commentsRepository.getCommentParent(it) }
        .firstOrNull()
        .let { listOfNotNull(it, id) }

}

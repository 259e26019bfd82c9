/*
 * Loads one-tier comments page by page from an id list that subclasses supply through getIds,
 * fetching each page's comments from CommentsRepository. It also edits a list of items owned by
 * the caller when a comment is deleted, and reports each edited index on listEvents, so receivers
 * must read those indexes against the same list passed into the constructor.
 */
package ru.pelrorex.modules.comments.repository

import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch
import ru.pelrorex.modules.comments.R
import ru.pelrorex.modules.comments.ui.items.CommentItem
import ru.pelrorex.modules.core.api.model.CommentTier
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ListEvent
import ru.pelrorex.modules.core.ui.util.sendChangeEvent
import ru.pelrorex.modules.core.util.ResourceManager
import ru.pelrorex.modules.core.util.paginator.Paginator

abstract class AbsCommentsOneTierSource(
    private val coroutineScope: CoroutineScope,
    private val commentsRepository: CommentsRepository,
    private val resourceManager: ResourceManager,
    private val list: MutableList<Item>
) : CommentsPagingSource {

    protected val _listEvents = Channel<ListEvent>()
    final override val listEvents: ReceiveChannel<ListEvent> = _listEvents

    abstract suspend fun getIds(): List<String>

    /**
     * Worked example: for ids [a,b,c,d,e], anchor null and size 2, first is 0 and last is 2, so a
     * and b load and c becomes the next anchor; for anchor d, last is clamped to 5 and the next
     * key is null, ending paging.
     */
    override suspend fun load(anchor: String?, size: Int): Paginator.Result.Data<String, Item> {
        val ids = getIds()
        // The page starts at the anchor id, or at the beginning when there is no anchor
        val first = anchor?.let { ids.indexOf(it) } ?: 0
        val last = min(first + size, ids.size)
        // Equal bounds occur when the id list is empty or size is zero, giving an empty page with
        // no next key.
        if (first == last) {
            return Paginator.Result.Data(emptyList(), null)
        }

        val slice = ids.subList(first, last)
        val comments = commentsRepository.getCommentsByIds(slice) { CommentTier.ONE }
        return Paginator.Result.Data(comments, ids.getOrNull(last))
    }

    override fun updateUserBlacklistState(userId: Long, blacklisted: Boolean) = Unit

    final override fun deleteComment(comment: CommentItem): Job {
        return coroutineScope.launch {
            // Items are replaced by index, never added or removed, so the list keeps its size
            // while iterating and every sent index stays valid.
            list.forEachIndexed { index, item ->
                when {
                    item is CommentItem && item.strId == comment.strId -> {
                        list[index] = item.copy(
                            body = resourceManager.getString(R.string.comment_deleted_body),
                            isDeleted = true
                        )
                        _listEvents.sendChangeEvent(index)
                    }
                    item is CommentItem && item.parentStrId == comment.strId -> {
                        list[index] = item.copy(
                            parentBody = resourceManager.getString(R.string.comment_deleted_body),
                            parentIsDeleted = true
                        )
                        _listEvents.sendChangeEvent(index)
                    }
                }
            }
        }
    }
}

package ru.pelrorex.modules.comments.repository

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import ru.pelrorex.modules.comments.ui.items.CommentItem
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ListEvent
import ru.pelrorex.modules.core.util.paginator.Paginator

/**
 * A source of comment pages (keyed by comment id) that also changes the items it has loaded: it
 * marks deleted comments and blacklisted users and reports each change of its list as a ListEvent.
 */
interface CommentsPagingSource : Paginator.Source<String, Item> {

    val listEvents: ReceiveChannel<ListEvent>

    fun updateUserBlacklistState(userId: Long, inBlacklist: Boolean)

    /** Marks the comment deleted in the loaded list; the job ends when the list is updated. */
    fun deleteComment(comment: CommentItem): Job?
}

/*
 * A comment notification identified by strId, since its numeric id is always 0. Equality needs the
 * base check, which includes matching unRead, plus the same strId and an equal CommentTree.
 */
package ru.pelrorex.modules.notifications.presentation.items

import ru.pelrorex.modules.comments.model.CommentTree

class UserCommentItem(
    private val strId: String,
    val commentModel: CommentTree
) : NotificationItem(0L) {
    override fun areItemsTheSame(newItem: NotificationItem): Boolean =
        strId == (newItem as? UserCommentItem)?.strId

    override fun hashCode(): Int {
        return strId.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (other !is UserCommentItem) return false
        if (!super.equals(other)) return false

        return strId == other.strId && commentModel == other.commentModel
    }
}

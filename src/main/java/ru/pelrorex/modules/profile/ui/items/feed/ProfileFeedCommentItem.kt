/*
 * Wraps a comment with its document as a profile feed row. Both diff checks compare only the inner
 * comment, so a change that touches only the attached document is not seen as a change.
 */
package ru.pelrorex.modules.profile.ui.items.feed

import ru.pelrorex.modules.comments.api.model.CommentWithDocument
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem
import ru.pelrorex.modules.profile.R

internal class ProfileFeedCommentItem(
    val comment: CommentWithDocument
) : Item(), DiffItem<ProfileFeedCommentItem> {

    override fun areItemsTheSame(newItem: ProfileFeedCommentItem): Boolean {
        return comment.comment.areItemsTheSame(newItem.comment.comment)
    }

    override fun areContentsTheSame(newItem: ProfileFeedCommentItem): Boolean {
        return comment.comment.areContentsTheSame(newItem.comment.comment)
    }

    companion object {
        /**
         * The view type is the row's layout resource id.
         */
        val VIEW_TYPE = R.layout.item_profile_feed_comment
    }

}

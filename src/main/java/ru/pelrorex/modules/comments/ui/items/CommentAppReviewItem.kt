/*
 * A comments-list entry bound to the item_comment_app_review layout; its diff callbacks report any
 * two instances as the same item with equal contents, so diffing never rebinds it.
 */
package ru.pelrorex.modules.comments.ui.items

import ru.pelrorex.modules.comments.R
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem

class CommentAppReviewItem : Item(), DiffItem<CommentAppReviewItem> {

    var reviewed = false

    override fun areItemsTheSame(newItem: CommentAppReviewItem): Boolean {
        return true
    }

    override fun areContentsTheSame(newItem: CommentAppReviewItem): Boolean {
        return true
    }

    companion object {
        val VIEW_TYPE: Int = R.layout.item_comment_app_review
    }
}

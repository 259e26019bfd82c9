/*
 * Declares the conversion of API comments into CommentItem entries for display.
 */
package ru.pelrorex.modules.comments.ui.builders

import ru.pelrorex.modules.comments.api.model.Comment
import ru.pelrorex.modules.comments.ui.items.CommentItem

interface ICommentsItemBuilder {
    fun buildCommentsList(comments: List<Comment>): List<CommentItem>
}

/*
 * Converts a raw Notification into a CommentTree for display. The document becomes a MiniDoc, the
 * parent comment becomes a ParentComment with a Rate, and the comment chunks become a flat list of
 * string ids. HTML in document titles and in parent comment text is reduced to plain text with
 * Jsoup. The MiniDoc, ParentComment and Rate are null when their source is null, and the id list
 * falls back to empty.
 */
package ru.pelrorex.modules.notifications.presentation.items.utils

import org.jsoup.Jsoup
import ru.pelrorex.modules.comments.model.CommentTree
import ru.pelrorex.modules.comments.model.MiniDoc
import ru.pelrorex.modules.comments.model.ParentComment
import ru.pelrorex.modules.core.api.model.Document
import ru.pelrorex.modules.core.api.model.Rate
import ru.pelrorex.modules.notifications.api.model.CommentNotification
import ru.pelrorex.modules.notifications.api.model.CommentRating
import ru.pelrorex.modules.notifications.api.model.Notification

object CommentTreeModelCreator {

    fun createCommentModel(raw: Notification): CommentTree {
        return CommentTree(
            createMiniDoc(raw.document),
            createParentComment(raw.parentComment),
            createCommentList(raw),
        )
    }

    private fun createMiniDoc(document: Document?): MiniDoc? {
        return document?.run {
            // Without pageInfo, appLink becomes an empty string while url stays null.
            MiniDoc(
                id = id,
                docType = docType,
                imgUrl = imageUrl,
                title = Jsoup.parse(title).text(),
                timestamp = publishedTimeStamp,
                appLink = document.pageInfo?.appLink ?: "",
                url = document.pageInfo?.url
            )
        }
    }

    private fun createParentComment(notification: CommentNotification?): ParentComment? {
        return notification?.run {
            ParentComment(
                strId = strId,
                avatarUrl = user?.avatar,
                rate = createRate(rating),
                text = Jsoup.parse(text).text(),
            )
        }
    }

    private fun createRate(rating: CommentRating?): Rate? {
        return rating?.run {
            // Both counts are converted to Int and the net rate is plus minus minus, so plus 7 and
            // minus 3 give rateAfter 4.
            val minus = minus.toInt()
            val plus = plus.toInt()
            Rate(
                rateAfter = plus - minus,
                ratePlus = plus,
                rateMinus = minus,
            )
        }
    }

    // Read ids followed by unread ids; without read ids only the single comment is used
    private fun createCommentList(notification: Notification): List<String> {
        // Unread ids are added into the read list object itself, and that same list is returned.
        // For example, read [a, b] with unread [c] gives [a, b, c]. If read is null, the result is
        // [comment.strId]. If both read and comment are null, the result is empty.
        return notification.notificationChunk?.read?.commentIds.also {
            notification.notificationChunk?.unread?.commentIds?.let { comments ->
                it?.addAll(comments)
            }
        } ?: notification.comment?.let { listOf(it.strId) }.orEmpty()
    }
}

/*
 * Builds a CommentTree from a raw Notification: a document summary, the parent comment with its
 * rating, and a list of comment ids. Titles and comment text are parsed as HTML and reduced to
 * plain text; a null document or parent comment yields a null part.
 */
package ru.pelrorex.modules.profile.presentation.items.utils

import org.jsoup.Jsoup

import ru.pelrorex.modules.comments.model.CommentTree
import ru.pelrorex.modules.comments.model.MiniDoc
import ru.pelrorex.modules.comments.model.ParentComment
import ru.pelrorex.modules.core.api.model.Rate
import ru.pelrorex.modules.profile.api.model.CommentNotification
import ru.pelrorex.modules.profile.api.model.CommentRating
import ru.pelrorex.modules.profile.api.model.Document
import ru.pelrorex.modules.profile.api.model.Notification

object CommentTreeModelCreator {

    fun createCommentModel(raw: Notification): CommentTree {
        val miniDoc = createMiniDoc(raw.document)
        val parentComment = createParentComment(raw.parentComment)
        val commentList = createCommentList(raw)
        return CommentTree(miniDoc, parentComment, commentList)
    }

    private fun createMiniDoc(document: Document?): MiniDoc? {
        if (document == null) {
            return null
        }

        val id = document.id
        val type = document.type
        val imageUrl = document.imageUrl
        // Jsoup parsing followed by text() strips tags and decodes entities, so the title is plain
        // text.
        val title = Jsoup.parse(document.title).text()
        val publishedTimeStamp = document.publishedTimeStamp

        val pageInfo = document.pageInfo
        val links = pageInfo?.linksMap

        // A missing page info, link map or al:android:url key gives an empty string.
        val link = links?.get("al:android:url") ?: ""
        return MiniDoc(
                id,
                type,
                imageUrl,
                title,
                publishedTimeStamp,
                link
        )
    }

    private fun createParentComment(notification: CommentNotification?): ParentComment? {
        if (notification == null) {
            return null
        }

        val id = notification.id
        val hrefAvatar = notification.user?.avatar?.url
        val rating = notification.rating
        val text = Jsoup.parse(notification.text).text()
        return ParentComment(id, hrefAvatar, createRate(rating), text)
    }

    private fun createRate(rating: CommentRating?): Rate? {
        // Score is plus minus minus, then plus and minus as given; for example plus 5 and minus 2
        // give Rate(3, 5, 2).
        return if (rating == null) {
            null
        } else Rate(
                rating.plus.toInt() - rating.minus.toInt(),
                rating.plus.toInt(),
                rating.minus.toInt()
        )

    }

    /**
     * Read ids come first, then unread ones: read [1, 2] and unread [3] give [1, 2, 3]. With no
     * read list, unread ids are dropped and the single comment id, or an empty list, is returned.
     */
    private fun createCommentList(notification: Notification): List<Long> {
        val commentList: MutableList<Long>?

        val readList = notification.notificationChunk?.read?.commentIds
        val unreadList = notification.notificationChunk?.unread?.commentIds
        // commentList is the same list object as the read list, so addAll appends into it.
        commentList = readList

        if (commentList != null && unreadList != null) {
            commentList.addAll(unreadList)
        }

        // Fall back to the single comment of the notification
        if (commentList == null) {
            return if (notification.comment == null) {
                listOf()
            } else listOf(notification.comment!!.id)
        }

        return commentList
    }

}

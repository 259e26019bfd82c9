/*
 * Maps a single answer notification of type "user_comment_answer" into a UserCommentItem over the
 * comment tree, or returns null for other types or a missing comment. The subject is the answering
 * comment's text stripped of HTML. setNonNullProperties adds the relative time, a subtitle quoting
 * the parent comment, and the author's avatar and nick.
 */
package ru.pelrorex.modules.profile.utils.creators

import android.content.Context

import org.jsoup.Jsoup

import ru.pelrorex.modules.core.util.DateTimeUtils
import ru.pelrorex.modules.profile.R
import ru.pelrorex.modules.profile.api.model.Notification
import ru.pelrorex.modules.profile.presentation.items.NotificationItem
import ru.pelrorex.modules.profile.presentation.items.UserCommentItem
import ru.pelrorex.modules.profile.presentation.items.utils.CommentTreeModelCreator

internal class UserCommentAnswerCreator(context: Context) : NotificationItemCreator(context) {

    override fun create(raw: Notification): NotificationItem? {
        if (checkType(raw.type) || checkCommentAnswerObject(raw)) {
            return null
        }

        val tree = CommentTreeModelCreator.createCommentModel(raw)
        // raw.comment cannot be null here because create already returned null otherwise, which
        // covers both !! reads.
        return UserCommentItem(raw.comment!!.id, tree).apply {
            type = raw.type
            notificationId = raw.notificationId
            iconType = R.drawable.two_comments
            iconTypeDisabled = R.drawable.two_comments_disable
            subject = Jsoup.parse(raw.comment!!.text).text()
            unRead = raw.unread
            setNonNullProperties(raw, this)
        }
    }

    private fun checkType(type: String?): Boolean {
        return type != "user_comment_answer"
    }

    private fun checkCommentAnswerObject(notification: Notification): Boolean {
        return notification.comment == null
    }

    private fun setNonNullProperties(notification: Notification, item: NotificationItem) {
        if (notification.time != null) {
            item.time = DateTimeUtils.createRelativeDateTime(context, notification.time!!.timestamp)
        }

        if (notification.parentComment != null) {
            item.subtitle = context.getString(R.string.comment_answer) + ": " + Jsoup.parse(
                    notification.parentComment!!.text).text()
        }

        // The avatar and nick are set together and only when an avatar exists, so an author
        // without an avatar also leaves the title unset.
        if (notification.comment?.user?.avatar != null) {
            item.avatar = notification.comment!!.user?.avatar!!.url
            item.title = notification.comment!!.user?.nick
        }
    }
}

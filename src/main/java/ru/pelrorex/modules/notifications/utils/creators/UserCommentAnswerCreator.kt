/*
 * Builds a UserCommentItem for a single reply of kind USER_COMMENT_ANSWER with a comment present,
 * and returns null otherwise. The subject is the reply text with its HTML stripped, and the tree
 * comes from CommentTreeModelCreator. setNonNullProperties adds the relative time, a subtitle
 * quoting the parent comment, and the author's avatar and nick.
 */
package ru.pelrorex.modules.notifications.utils.creators

import android.content.Context
import org.jsoup.Jsoup
import ru.pelrorex.modules.core.util.DateTimeUtils
import ru.pelrorex.modules.notifications.R
import ru.pelrorex.modules.notifications.api.model.Notification
import ru.pelrorex.modules.notifications.api.model.NotificationKind
import ru.pelrorex.modules.notifications.presentation.items.NotificationItem
import ru.pelrorex.modules.notifications.presentation.items.UserCommentItem
import ru.pelrorex.modules.notifications.presentation.items.utils.CommentTreeModelCreator

class UserCommentAnswerCreator(context: Context) : NotificationItemCreator(context) {

    override fun create(raw: Notification): NotificationItem? {
        if (checkKind(raw.kind) || checkCommentAnswerObject(raw)) return null

        val tree = CommentTreeModelCreator.createCommentModel(raw)
        // strId is read only after the comment null check above, so this !! holds.
        val item = UserCommentItem(raw.comment!!.strId, tree).apply {
            kind = raw.kind
            notificationId = raw.notificationId
            iconType = R.drawable.two_comments
            iconTypeDisabled = R.drawable.two_comments_disable
            // Jsoup.parse(...).text() drops tags and decodes entities, so "a &amp; <i>b</i>"
            // becomes "a & b".
            subject = Jsoup.parse(raw.comment!!.text).text()
            unRead = raw.unread
        }

        setNonNullProperties(raw, item)

        return item
    }

    private fun checkKind(kind: NotificationKind) = kind != NotificationKind.USER_COMMENT_ANSWER

    private fun checkCommentAnswerObject(notification: Notification) = notification.comment == null

    private fun setNonNullProperties(notification: Notification, item: NotificationItem) {
        if (notification.time != null) {
            val time = DateTimeUtils.createRelativeDateTime(context, notification.time!!.timestamp)
            item.time = time
        }
        // With no parent comment, the subtitle stays unset.
        if (notification.parentComment != null) {
            item.subtitle = context.getString(R.string.comment_answer) + ": " + Jsoup.parse(notification.parentComment!!.text).text()
        }
        // The nick is copied only when the avatar is non-null. A user without an avatar leaves
        // both title and avatar unset.
        if (notification.comment?.user?.avatar != null) {
            item.avatar = notification.comment!!.user!!.avatar
            item.title = notification.comment!!.user!!.nick
        }
    }

}

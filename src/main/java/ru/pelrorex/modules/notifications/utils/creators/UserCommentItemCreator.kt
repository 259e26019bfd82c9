/*
 * Builds a UserCommentItem for a single new comment of kind USER_COMMENT with a comment present,
 * and returns null otherwise. It uses the single-comment icons and takes the subject directly from
 * the comment text. setNonNullProperties then fills the relative time, a subtitle naming the
 * commented document, and the author's avatar and nick.
 */
package ru.pelrorex.modules.notifications.utils.creators

import android.content.Context
import org.jsoup.Jsoup
import ru.pelrorex.modules.core.api.model.Document
import ru.pelrorex.modules.core.util.DateTimeUtils
import ru.pelrorex.modules.notifications.R
import ru.pelrorex.modules.notifications.api.model.Notification
import ru.pelrorex.modules.notifications.api.model.NotificationKind
import ru.pelrorex.modules.notifications.presentation.items.NotificationItem
import ru.pelrorex.modules.notifications.presentation.items.UserCommentItem
import ru.pelrorex.modules.notifications.presentation.items.utils.CommentTreeModelCreator

class UserCommentItemCreator(context: Context) : NotificationItemCreator(context) {

    override fun create(raw: Notification): NotificationItem? {
        // checkKind is true for any kind other than USER_COMMENT. The comment null check lets the
        // later !! calls on raw.comment succeed.
        if (checkKind(raw.kind) || checkCommentObject(raw)) return null

        val tree = CommentTreeModelCreator.createCommentModel(raw)
        val item = UserCommentItem(raw.comment!!.strId, tree).apply {
            kind = raw.kind
            notificationId = raw.notificationId
            iconType = R.drawable.icon_comment
            iconTypeDisabled = R.drawable.icon_comment_disable
            subject = raw.comment!!.text
            unRead = raw.unread
        }

        setNonNullProperties(raw, item)

        return item
    }

    private fun checkKind(kind: NotificationKind) = kind != NotificationKind.USER_COMMENT

    private fun checkCommentObject(notification: Notification) = notification.comment == null

    private fun setNonNullProperties(notification: Notification, item: NotificationItem) {
        if (notification.time != null) {
            val time = DateTimeUtils.createRelativeDateTime(context, notification.time!!.timestamp)
            item.time = time
        }
        // The subtitle reads as the made_comment string, then the Document.getType label, then ":
        // " and the document title as plain text via Jsoup. Without a document, the subtitle stays
        // unset.
        if (notification.document != null) {
            item.subtitle = context.getString(R.string.made_comment) + " " +
                    Document.getType(notification.document!!.type) + ": " +
                    Jsoup.parse(notification.document!!.title).text()
        }
        // The title takes the nick only together with a non-null avatar, so a user without an
        // avatar leaves both unset.
        if (notification.comment?.user?.avatar != null) {
            item.avatar = notification.comment!!.user!!.avatar
            item.title = notification.comment!!.user!!.nick
        }
    }

}

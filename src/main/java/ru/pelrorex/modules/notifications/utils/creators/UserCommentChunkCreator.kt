/*
 * Builds a UserCommentItem summarising several comments on one document for kind
 * USER_COMMENT_CHUNK with a comment present; other input gives null. Fixed icons and a prompt
 * subject are set first. setNonNullProperties then adds the relative time, a subtitle naming the
 * document, the commenter's avatar and a unique-user count as the title.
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

class UserCommentChunkCreator(context: Context) : NotificationItemCreator(context) {

    override fun create(raw: Notification): NotificationItem? {
        // checkKind is true for every kind except USER_COMMENT_CHUNK, and a missing comment also
        // rejects. Either case returns null before any !! runs.
        if (checkKind(raw.kind) || checkCommentObject(raw)) return null

        val tree = CommentTreeModelCreator.createCommentModel(raw)
        val item = UserCommentItem(raw.comment!!.strId, tree).apply {
            kind = raw.kind
            notificationId = raw.notificationId
            iconType = R.drawable.two_comments
            iconTypeDisabled = R.drawable.two_comments_disable
            subject = context.getString(R.string.tap_to_see_all_comments)
            unRead = raw.unread
        }

        setNonNullProperties(raw, item)

        return item
    }

    private fun checkKind(kind: NotificationKind) = kind != NotificationKind.USER_COMMENT_CHUNK

    private fun checkCommentObject(notification: Notification) = notification.comment == null

    private fun setNonNullProperties(notification: Notification, item: NotificationItem) {
        if (notification.time != null) {
            val time = DateTimeUtils.createRelativeDateTime(context, notification.time!!.timestamp)
            item.time = time
        }
        // The subtitle joins the made_comments string, the Document.getType label for the
        // document's type and the title as plain text. A space separates the first two parts and
        // ": " precedes the title.
        if (notification.document != null) {
            item.subtitle = context.getString(R.string.made_comments) + " " +
                    Document.getType(notification.document!!.type) + ": " +
                    Jsoup.parse(notification.document!!.title).text()
        }
        if (notification.comment?.user?.avatar != null) item.avatar = notification.comment!!.user!!.avatar
        // uniqueUsersCount is both the quantity that chooses the plural string and its format
        // argument. A count of 5 picks the form for 5 and shows 5.
        if (notification.notificationChunk != null) item.title = context.resources.getQuantityString(R.plurals.users,
                notification.notificationChunk!!.uniqueUsersCount, notification.notificationChunk!!.uniqueUsersCount)
    }

}

/*
 * Builds a UserCommentItem summarising a batch of replies for USER_COMMENT_ANSWER_CHUNK
 * notifications that carry a comment, and returns null for other input. The comment tree comes
 * from CommentTreeModelCreator, and the subject is a fixed prompt string. setNonNullProperties
 * then adds the time, a subtitle quoting the parent comment, the reply author's avatar and a title
 * counting unique users.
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

class UserCommentAnswerChunkCreator(context: Context) : NotificationItemCreator(context) {

    override fun create(raw: Notification): NotificationItem? {
        if (checkKind(raw.kind) || checkCommentObject(raw)) return null

        val tree = CommentTreeModelCreator.createCommentModel(raw)
        val item = UserCommentItem(raw.comment!!.strId, tree).apply {
            kind = raw.kind
            notificationId = raw.notificationId
            iconType = R.drawable.two_comments
            iconTypeDisabled = R.drawable.two_comments_disable
            subject = context.getString(R.string.tap_to_see_all_answers)
            unRead = raw.unread
        }

        setNonNullProperties(raw, item)

        return item
    }

    private fun checkKind(kind: NotificationKind) = kind != NotificationKind.USER_COMMENT_ANSWER_CHUNK

    private fun checkCommentObject(notification: Notification) = notification.comment == null

    /**
     * Each field is set only when its source is non-null; otherwise it keeps its default. Jsoup
     * strips the parent's HTML, so parent text "<b>Hi</b>" gives the comment_answers string
     * followed by ": Hi".
     */
    private fun setNonNullProperties(notification: Notification, item: NotificationItem) {
        if (notification.time != null) {
            val time = DateTimeUtils.createRelativeDateTime(context, notification.time!!.timestamp)
            item.time = time
        }
        if (notification.parentComment != null) {
            item.subtitle = context.getString(R.string.comment_answers) + ": " + Jsoup.parse(notification.parentComment!!.text).text()
        }
        if (notification.comment?.user?.avatar != null) item.avatar = notification.comment!!.user!!.avatar
        // The count is passed twice: first to choose the plural form, then as the format argument.
        // A uniqueUsersCount of 3 therefore picks the form for 3 and inserts 3.
        if (notification.notificationChunk != null) item.title = context.resources.getQuantityString(R.plurals.users,
                notification.notificationChunk!!.uniqueUsersCount, notification.notificationChunk!!.uniqueUsersCount)
    }
}

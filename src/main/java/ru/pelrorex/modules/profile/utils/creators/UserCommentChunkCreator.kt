/*
 * Handles "user_comment_chunk" notifications, which group several comments, producing a
 * UserCommentItem over the tree from CommentTreeModelCreator. It returns null when the type
 * differs or there is no comment. The subject is a fixed prompt to see all comments.
 * setNonNullProperties fills the time, a subtitle naming the document, an avatar from the
 * comment's author and a title counting unique users, each only if its source exists.
 */
package ru.pelrorex.modules.profile.utils.creators

import android.content.Context

import org.jsoup.Jsoup

import ru.pelrorex.modules.core.util.DateTimeUtils
import ru.pelrorex.modules.profile.R
import ru.pelrorex.modules.profile.api.model.Document
import ru.pelrorex.modules.profile.api.model.Notification
import ru.pelrorex.modules.profile.presentation.items.NotificationItem
import ru.pelrorex.modules.profile.presentation.items.UserCommentItem
import ru.pelrorex.modules.profile.presentation.items.utils.CommentTreeModelCreator

internal class UserCommentChunkCreator(context: Context) : NotificationItemCreator(context) {

    override fun create(raw: Notification): NotificationItem? {
        if (checkType(raw.type) || checkCommentObject(raw)) {
            return null
        }
        val tree = CommentTreeModelCreator.createCommentModel(raw)
        return UserCommentItem(raw.comment!!.id, tree).apply {
            type = raw.type
            notificationId = raw.notificationId
            iconType = R.drawable.two_comments
            iconTypeDisabled = R.drawable.two_comments_disable
            subject = context.getString(R.string.tap_to_see_all_comments)
            unRead = raw.unread
            setNonNullProperties(raw, this)
        }
    }

    private fun checkType(type: String?): Boolean {
        return type != "user_comment_chunk"
    }

    private fun checkCommentObject(notification: Notification): Boolean {
        return notification.comment == null
    }

    private fun setNonNullProperties(notification: Notification, item: NotificationItem) {
        if (notification.time != null) {
            item.time = DateTimeUtils.createRelativeDateTime(context, notification.time!!.timestamp)
        }

        if (notification.document != null) {
            // The result reads "<prefix> <type>: <title>", with the raw type passed through
            // Document.getType and the document title reduced to plain text by Jsoup.
            item.subtitle = (context.getString(R.string.made_comments)
                    + " "
                    + Document.getType(notification.document!!.type)
                    + ": " + Jsoup.parse(notification.document!!.title).text())
        }

        var avatarUrl: String? = null
        if (notification.comment?.user?.avatar != null) {
            avatarUrl = notification.comment!!.user?.avatar!!.url
        }
        if (avatarUrl != null) {
            item.avatar = avatarUrl
        }

        // The chunk is checked last, so missing chunk data skips only the user-count title.
        if (notification.notificationChunk == null) return

        val uniqueUsersCount = notification.notificationChunk!!.uniqueUsersCount

        // uniqueUsersCount both selects the plural form and fills its placeholder, so 1 and 5 can
        // yield different word forms, each showing its own number.
        item.title = context.getResources()
                .getQuantityString(
                        R.plurals.users,
                        uniqueUsersCount,
                        uniqueUsersCount
                )
    }

}

/*
 * Converts a "user_comment_answer_chunk" notification, which groups several answers, into a
 * UserCommentItem built on the tree from CommentTreeModelCreator. It returns null for other types
 * or when there is no comment, since that comment's id keys the item. The subject is a fixed
 * prompt to see all answers. setNonNullProperties then adds the time, a subtitle quoting the
 * parent comment, an avatar and a unique-user count title, each only when its source is present.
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

internal class UserCommentAnswerChunkCreator(context: Context) : NotificationItemCreator(context) {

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
            subject = context.getString(R.string.tap_to_see_all_answers)
            unRead = raw.unread
            setNonNullProperties(raw, this)
        }
    }

    private fun checkType(type: String?): Boolean {
        return type != "user_comment_answer_chunk"
    }

    private fun checkCommentObject(notification: Notification): Boolean {
        return notification.comment == null
    }

    private fun setNonNullProperties(notification: Notification, item: NotificationItem) {
        if (notification.time != null) {
            item.time = DateTimeUtils.createRelativeDateTime(context, notification.time!!.timestamp)
        }
        if (notification.parentComment != null) {
            // Jsoup.parse(...).text() keeps only the visible text, so a parent comment
            // "<b>Nice</b> goal" is appended as "Nice goal" after the prefix and colon.
            item.subtitle = (context.getString(R.string.comment_answers)
                    + ": "
                    + Jsoup.parse(notification.parentComment!!.text).text())
        }
        var avatarUrl: String? = null
        if (notification.comment?.user?.avatar != null) {
            avatarUrl = notification.comment!!.user?.avatar!!.url
        }
        if (avatarUrl != null) {
            item.avatar = avatarUrl
        }
        // Without chunk data the title stays unset; time, subtitle and avatar have already been
        // applied by this point.
        if (notification.notificationChunk == null) return
        val uniqueUsersCount = notification.notificationChunk!!.uniqueUsersCount
        // The count is passed both as the plural selector and as the format argument, so 3 picks
        // the quantity form for 3 and inserts 3 into it.
        item.title =
                context.getResources()
                        .getQuantityString(
                                R.plurals.users,
                                uniqueUsersCount,
                                uniqueUsersCount
                        )
    }
}

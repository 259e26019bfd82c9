/*
 * Converts a "user_comment" notification into a UserCommentItem with the single-comment icons, or
 * returns null for any other type or when no comment is attached. The tree comes from
 * CommentTreeModelCreator, and the item is keyed by the comment id. setNonNullProperties then adds
 * the relative time, a subtitle naming the commented document, and the author's avatar and nick
 * when they are present.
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

/**
 * Handles a single comment on a document; as in the answer creators the subject is the comment's
 * visible text, without its HTML.
 */
internal class UserCommentItemCreator(context: Context) : NotificationItemCreator(context) {

    override fun create(raw: Notification): NotificationItem? {
        // Each check returns true to reject, so the !! reads of raw.comment below never see null.
        if (checkType(raw.type) || checkCommentObject(raw)) {
            return null
        }

        val tree = CommentTreeModelCreator.createCommentModel(raw)
        return UserCommentItem(raw.comment!!.id, tree).apply {
            type = raw.type
            notificationId = raw.notificationId
            iconType = R.drawable.icon_comment
            iconTypeDisabled = R.drawable.icon_comment_disable
            subject = Jsoup.parse(raw.comment!!.text).text()
            unRead = raw.unread
            setNonNullProperties(raw, this)
        }
    }

    private fun checkType(type: String?): Boolean {
        return type != "user_comment"
    }

    private fun checkCommentObject(notification: Notification): Boolean {
        return notification.comment == null
    }

    private fun setNonNullProperties(notification: Notification, item: NotificationItem) {
        if (notification.time != null) {
            item.time = DateTimeUtils.createRelativeDateTime(context, notification.time!!.timestamp)
        }

        if (notification.document != null) {
            // The subtitle reads "<made_comment> <type>: <title>", with the type passed through
            // Document.getType and the title reduced to plain text by Jsoup.
            item.subtitle = (context.getString(R.string.made_comment)
                    + " " + Document.getType(notification.document!!.type)
                    + ": " + Jsoup.parse(notification.document!!.title).text())
        }

        // The nick is copied only inside the avatar check, so an author with no avatar gets no
        // title either.
        if (notification.comment?.user?.avatar != null) {
            item.avatar = notification.comment!!.user?.avatar!!.url
            item.title = notification.comment!!.user?.nick
        }
    }
}

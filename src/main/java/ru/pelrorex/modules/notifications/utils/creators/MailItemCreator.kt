/*
 * Turns a Notification of kind MAIL that carries a userMail into a MailItem, and returns null for
 * any other input. create first sets the fixed icons and subtitle along with the mail's subject
 * and body. setNonNullProperties then adds the sender nick, the avatar and a relative time, each
 * only when present.
 */
package ru.pelrorex.modules.notifications.utils.creators

import android.content.Context
import ru.pelrorex.modules.core.util.DateTimeUtils
import ru.pelrorex.modules.notifications.R
import ru.pelrorex.modules.notifications.api.model.Mail
import ru.pelrorex.modules.notifications.api.model.Notification
import ru.pelrorex.modules.notifications.api.model.NotificationKind
import ru.pelrorex.modules.notifications.presentation.items.MailItem
import ru.pelrorex.modules.notifications.presentation.items.NotificationItem

class MailItemCreator(context: Context) : NotificationItemCreator(context) {

    override fun create(raw: Notification): NotificationItem? {
        // Both helpers return true to reject. A kind other than MAIL, or a missing userMail,
        // yields null, so the later !! on userMail cannot fail.
        if (checkType(raw.kind) || checkMailObject(raw)) return null

        val item = MailItem(raw.userMail!!.id).apply {
            kind = raw.kind
            notificationId = raw.notificationId
            subtitle = context.getString(R.string.mail)
            subject = raw.userMail!!.subject
            iconType = R.drawable.icon_fire
            iconTypeDisabled = R.drawable.icon_fire_disable
            unRead = raw.unread
            content = raw.userMail!!.body
        }

        setNonNullProperties(raw.userMail!!, item)

        return item
    }

    private fun checkType(kind: NotificationKind) = kind != NotificationKind.MAIL

    private fun checkMailObject(notification: Notification) = notification.userMail == null

    /**
     * When sender, avatar or time is null, the matching title, avatar or time keeps its default.
     * The time becomes a relative string through DateTimeUtils.
     */
    private fun setNonNullProperties(mail: Mail, item: MailItem) {
        mail.sender?.run { item.title = nick }
        if (mail.sender?.avatar != null) item.avatar = mail.sender!!.avatar
        if (mail.time != null) {
            val time = DateTimeUtils.createRelativeDateTime(context, mail.time!!.timestamp)
            item.time = time
        }
    }

}

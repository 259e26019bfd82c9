/*
 * Turns a notification of type "mail" into a MailItem for the profile notification list, or
 * returns null for any other type or when no mail is attached. Fixed fields come straight from the
 * notification and its mail. setNonNullProperties then adds the sender nick, avatar and relative
 * time, but only where those values exist, so missing ones keep MailItem's defaults.
 */
package ru.pelrorex.modules.profile.utils.creators

import android.content.Context

import ru.pelrorex.modules.core.util.DateTimeUtils
import ru.pelrorex.modules.profile.R
import ru.pelrorex.modules.profile.api.model.Mail
import ru.pelrorex.modules.profile.api.model.Notification
import ru.pelrorex.modules.profile.presentation.items.MailItem
import ru.pelrorex.modules.profile.presentation.items.NotificationItem

internal class MailItemCreator(context: Context) : NotificationItemCreator(context) {

    override fun create(raw: Notification): NotificationItem? {
        // Either check returning true rejects the notification; the userMail null check is what
        // makes the !! reads below safe.
        if (checkType(raw.type) || checkMailObject(raw)) {
            return null
        }
        return MailItem(raw.userMail!!.id).apply {
            type = raw.type
            notificationId = raw.notificationId
            subtitle = context.getString(R.string.mail)
            subject = raw.userMail?.subject
            iconType = R.drawable.icon_fire
            iconTypeDisabled = R.drawable.icon_fire_disable
            unRead = raw.unread
            content = raw.userMail?.body

            setNonNullProperties(raw.userMail!!, this)
        }
    }

    private fun checkType(type: String?): Boolean {
        return type != "mail"
    }

    private fun checkMailObject(notification: Notification): Boolean {
        return notification.userMail == null
    }

    private fun setNonNullProperties(mail: Mail, item: MailItem) {
        if (mail.sender != null) {
            item.title = mail.sender!!.nick
        }
        // The avatar needs both a sender and that sender's avatar, while a sender without an
        // avatar still sets the title above.
        if (mail.sender?.avatar != null) {
            item.avatar = mail.sender!!.avatar!!.url
        }
        if (mail.time != null) {
            item.time = DateTimeUtils.createRelativeDateTime(context, mail.time!!.timestamp)
        }
    }

}

/*
 * Builds a MailItem for notifications of kind MAIL_SYSTEM that carry a userMail, and returns null
 * otherwise. Unlike user mail there is no sender, so title and avatar both depend on
 * appConfig.isTribuna. That flag picks the tribuna or sports title and one of two fixed image
 * addresses. The two titles are resolved from resources once, when the creator is built. Only the
 * time is filled afterwards, and only when present.
 */
package ru.pelrorex.modules.notifications.utils.creators

import android.content.Context
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.config.app.ApplicationConfig.Companion.isTribuna
import ru.pelrorex.modules.core.util.DateTimeUtils
import ru.pelrorex.modules.notifications.R
import ru.pelrorex.modules.notifications.api.model.Mail
import ru.pelrorex.modules.notifications.api.model.Notification
import ru.pelrorex.modules.notifications.api.model.NotificationKind
import ru.pelrorex.modules.notifications.presentation.items.MailItem
import ru.pelrorex.modules.notifications.presentation.items.NotificationItem

class SystemMailItemCreator(override val context: Context,
                            private val appConfig: ApplicationConfig
) : NotificationItemCreator(context) {

    companion object

    /**
     * Initialised from context while the instance is constructed and reused for every item it
     * builds.
     */
    private val SPORTS_TITLE: String = context.getString(R.string.sports)
    private val TRIBUNA_TITLE: String = context.getString(R.string.tribuna)

    override fun create(raw: Notification): NotificationItem? {
        // checkKind is true for any kind other than MAIL_SYSTEM. Together with the userMail null
        // check, this makes the !! dereferences below succeed.
        if (checkKind(raw.kind) || checkMailObject(raw)) return null

        val item = MailItem(raw.userMail!!.id).apply {
            kind = raw.kind
            notificationId = raw.notificationId
            subtitle = context.getString(R.string.mail)
            subject = raw.userMail!!.subject
            iconType = R.drawable.icon_fire
            iconTypeDisabled = R.drawable.icon_fire_disable
            // The same isTribuna flag selects both title and avatar, so the two always come from
            // the same branch.
            title = if (appConfig.isTribuna) TRIBUNA_TITLE else SPORTS_TITLE
            avatar = if (appConfig.isTribuna) "https://media.example/storage/dumpster/4/e2/65f894410fb7c973f87dd71db326b.png"
                    else "https://media.example/storage/dumpster/9/39/7e0cb2ab0175c937110e09ba84547.png"
            unRead = raw.unread
            content = raw.userMail!!.body
        }

        setNonNullProperties(raw.userMail!!, item)

        return item
    }

    private fun checkKind(kind: NotificationKind) = kind != NotificationKind.MAIL_SYSTEM

    private fun checkMailObject(notification: Notification) = notification.userMail == null

    private fun setNonNullProperties(mail: Mail, item: MailItem) {
        // Without a time, the item's time keeps its default.
        if (mail.time != null) {
            val time = DateTimeUtils.createRelativeDateTime(context, mail.time!!.timestamp)
            item.time = time
        }
    }

}

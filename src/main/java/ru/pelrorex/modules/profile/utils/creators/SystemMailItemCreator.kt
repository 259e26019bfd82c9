/*
 * Builds a MailItem for notifications of type "mail_system", or returns null for other types or
 * when the mail is missing. Unlike the user mail creator, the title and avatar do not come from a
 * sender. ApplicationConfig.isTribuna picks one of two fixed titles and one of two fixed avatar
 * URLs. After that, the only value taken from the mail itself is its time, and only when present.
 */
package ru.pelrorex.modules.profile.utils.creators

import android.content.Context

import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.util.DateTimeUtils
import ru.pelrorex.modules.profile.R
import ru.pelrorex.modules.profile.api.model.Mail
import ru.pelrorex.modules.profile.api.model.Notification
import ru.pelrorex.modules.profile.presentation.items.MailItem
import ru.pelrorex.modules.profile.presentation.items.NotificationItem

internal class SystemMailItemCreator(
    override val context: Context,
    private val appConfig: ApplicationConfig
) : NotificationItemCreator(context) {

    /**
     * Both titles are resolved from string resources once, when the creator is constructed, and
     * reused for every item it builds.
     */
    private val SPORTS_TITLE = context.getString(R.string.sports)
    private val TRIBUNA_TITLE = context.getString(R.string.tribuna)

    override fun create(raw: Notification): NotificationItem? {
        // A non-null userMail is required because the item id below is read from it with !!.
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
            title = if (ApplicationConfig.isTribuna(appConfig)) TRIBUNA_TITLE else SPORTS_TITLE
            avatar = if (ApplicationConfig.isTribuna(appConfig)) {
                "https://static.example/storage/dumpster/4/e2/65f894410fb7c973f87dd71db326b.png"
            } else {
                "https://static.example/storage/dumpster/9/39/7e0cb2ab0175c937110e09ba84547.png"
            }
            unRead = raw.unread
            content = raw.userMail?.body

            setNonNullProperties(raw.userMail!!, this)
        }
    }

    private fun checkType(type: String?): Boolean {
        return type != "mail_system"
    }

    private fun checkMailObject(notification: Notification): Boolean {
        return notification.userMail == null
    }

    /**
     * Only the time comes from the mail here; any sender on the mail is ignored.
     */
    private fun setNonNullProperties(mail: Mail, item: MailItem) {
        if (mail.time != null) {
            item.time = DateTimeUtils.createRelativeDateTime(context, mail.time!!.timestamp)
        }
    }

    companion object
}

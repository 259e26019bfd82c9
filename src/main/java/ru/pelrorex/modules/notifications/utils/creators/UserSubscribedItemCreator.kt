/*
 * Turns a raw subscription notification into a list item, or returns null when the notification is
 * of another kind or has no subscriber. A subscriber whose following flag is set yields a
 * mutual-subscription item; otherwise it yields a plain subscription item, each with its own icon
 * and subject. Fields shared by both are filled afterwards, then time, avatar and nick where
 * present.
 */
package ru.pelrorex.modules.notifications.utils.creators

import android.content.Context
import ru.pelrorex.modules.core.util.DateTimeUtils
import ru.pelrorex.modules.notifications.R
import ru.pelrorex.modules.notifications.api.model.Notification
import ru.pelrorex.modules.notifications.api.model.NotificationKind
import ru.pelrorex.modules.notifications.api.model.User
import ru.pelrorex.modules.notifications.presentation.items.NotificationItem
import ru.pelrorex.modules.notifications.presentation.items.UserSubscribedItem
import ru.pelrorex.modules.notifications.presentation.items.UserSubscribedMutuallyItem

class UserSubscribedItemCreator(context: Context) : NotificationItemCreator(context) {

    override fun create(raw: Notification): NotificationItem? {
        // A true result from either check rejects the notification, so past this point the
        // subscriber is known non-null, which the !! calls below rely on.
        if (checkKind(raw.kind) || checkUserObject(raw))
            return null

        val item: NotificationItem

        if (raw.subscriber!!.following) {
            item = UserSubscribedMutuallyItem(raw.subscriber!!.id)
            item.iconType = R.drawable.ic_added_icon
            item.iconTypeDisabled = R.drawable.ic_added_icon
            item.subject = context.getString(R.string.mutaul_subscription)
        } else {
            item = UserSubscribedItem(raw.subscriber!!.id)
            item.iconType = R.drawable.add_green_icon
            item.iconTypeDisabled = R.drawable.add_green_icon
            item.subject = context.getString(R.string.subscription)
        }
        item.kind = raw.kind
        item.notificationId = raw.notificationId
        item.subtitle = context.getString(R.string.subscribed)
        item.unRead = raw.unread

        setNonNullProperties(raw, item)

        return item
    }

    private fun checkKind(kind: NotificationKind?): Boolean {
        // For enum constants, identity comparison matches equality, and a null kind also counts as
        // a mismatch.
        return kind !== NotificationKind.USER_SUBSCRIBED
    }

    private fun checkUserObject(notification: Notification): Boolean {
        return notification.subscriber == null
    }

    private fun setNonNullProperties(notification: Notification, item: NotificationItem) {
        if (notification.time != null)
            // When time is absent, item.time keeps whatever value the item already holds.
            item.time = DateTimeUtils.createRelativeDateTime(context, notification.time!!.timestamp)
        // The title is set only together with the avatar, so a subscriber without an avatar leaves
        // both unset.
        if (notification.subscriber?.avatar != null) {
            item.avatar = notification.subscriber!!.avatar
            item.title = notification.subscriber!!.nick
        }
    }
}

/*
 * Turns a raw subscription notification into a list item for the profile notification feed, or
 * returns null when the notification is not of type "user_subscribed" or has no subscriber. The
 * subscriber's following flag picks the mutual or one-way item class with its icon and subject
 * text. Shared fields are then copied, and time, avatar and title are filled only from values that
 * are present.
 */
package ru.pelrorex.modules.profile.utils.creators

import android.content.Context

import ru.pelrorex.modules.core.util.DateTimeUtils
import ru.pelrorex.modules.profile.R
import ru.pelrorex.modules.profile.api.model.Notification
import ru.pelrorex.modules.profile.presentation.items.NotificationItem
import ru.pelrorex.modules.profile.presentation.items.UserSubscribedItem
import ru.pelrorex.modules.profile.presentation.items.UserSubscribedMutuallyItem

class UserSubscribedItemCreator(context: Context) : NotificationItemCreator(context) {

    override fun create(raw: Notification): NotificationItem? {
        // Both checks are negated, so an item is built only when the type equals "user_subscribed"
        // and the subscriber is non-null, which is what keeps the !! on the next line from
        // throwing.
        if (checkType(raw.type).not() && checkUserObject(raw).not()) {
            val ret = if (raw.subscriber!!.following) {  //Это означает взаимную подписку
                UserSubscribedMutuallyItem(raw.subscriber?.id).apply {
                    iconType = R.drawable.ic_added_icon
                    iconTypeDisabled = R.drawable.ic_added_icon
                    subject = context.getString(R.string.mutaul_subscription)
                }
            } else {
                UserSubscribedItem(raw.subscriber?.id).apply {
                    iconType = R.drawable.add_green_icon
                    iconTypeDisabled = R.drawable.add_green_icon
                    subject = context.getString(R.string.subscription)
                }
            }

            ret.apply {
                type = raw.type
                notificationId = raw.notificationId
                subtitle = context.getString(R.string.subscribed)
                unRead = raw.unread
            }

            setNonNullProperties(raw, ret)

            return ret
        }
        return null
    }

    private fun checkType(type: String?) = type != "user_subscribed"

    private fun checkUserObject(notification: Notification) = notification.subscriber == null

    private fun setNonNullProperties(notification: Notification, item: NotificationItem) {
        if (notification.time != null) {
            item.time = DateTimeUtils.createRelativeDateTime(context, notification.time!!.timestamp)
        }
        // The nick becomes the title only when an avatar is present, so a subscriber without an
        // avatar leaves both avatar and title unset here.
        if (notification.subscriber?.avatar != null) {
            item.avatar = notification.subscriber?.avatar?.url
            item.title = notification.subscriber?.nick
        }
    }

}

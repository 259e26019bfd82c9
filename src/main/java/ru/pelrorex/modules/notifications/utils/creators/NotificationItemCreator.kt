package ru.pelrorex.modules.notifications.utils.creators

import android.content.Context
import ru.pelrorex.modules.notifications.api.model.Notification
import ru.pelrorex.modules.notifications.presentation.items.NotificationItem

/**
 * Turns one Notification of the kind it handles into its list item; null when the notification is
 * of another kind or lacks what the item needs.
 */
abstract class NotificationItemCreator(open val context: Context) {

    abstract fun create(raw: Notification): NotificationItem?
}

package ru.pelrorex.modules.notifications.presentation.items

import ru.pelrorex.modules.notifications.presentation.adapters.list.NotificationAdapterDelegate

/**
 * A private message from another user; id is the message id.
 */
class MailItem(id: Long) : NotificationItem(id) {
    override val viewType: Int
        get() = NotificationAdapterDelegate.VIEW_TYPE
}

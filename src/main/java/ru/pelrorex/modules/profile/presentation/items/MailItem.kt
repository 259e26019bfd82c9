package ru.pelrorex.modules.profile.presentation.items

import ru.pelrorex.modules.profile.presentation.adapters.list.NotificationAdapterDelegate

/**
 * Renders through the same notification delegate as every other NotificationItem.
 */
class MailItem(id: Long) : NotificationItem(id) {
    override fun getViewType(): Int {
        return NotificationAdapterDelegate.VIEW_TYPE
    }
}

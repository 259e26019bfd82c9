package ru.pelrorex.modules.notifications.presentation.adapters.list

import androidx.recyclerview.widget.DiffUtil

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.notifications.presentation.items.NotificationItem

/**
 * Notification rows are the same row when they carry the same notification id, and unchanged while
 * their read state is; other rows (progress, errors, the empty state, the banner) compare as
 * objects.
 */
class NotificationDiffUtil : DiffUtil.ItemCallback<Item>() {

    override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
        return if (oldItem is NotificationItem && newItem is NotificationItem) {
            oldItem.javaClass == newItem.javaClass && oldItem.areItemsTheSame(newItem)
        } else {
            oldItem === newItem || oldItem == newItem
        }
    }

    override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
        return if (oldItem is NotificationItem && newItem is NotificationItem) {
            oldItem.javaClass == newItem.javaClass && oldItem.areContentsTheSame(newItem)
        } else {
            false
        }
    }
}

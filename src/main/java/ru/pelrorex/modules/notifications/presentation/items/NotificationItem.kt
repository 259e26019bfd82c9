/*
 * Base list item for notifications. Its display fields are mutable and are filled in after
 * construction. The constructor id drives hashCode, while the diff callbacks compare
 * notificationId for identity and only unRead for content. The view type is always the single
 * NotificationAdapterDelegate type.
 */
package ru.pelrorex.modules.notifications.presentation.items

import androidx.annotation.DrawableRes
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem
import ru.pelrorex.modules.notifications.api.model.NotificationKind
import ru.pelrorex.modules.notifications.presentation.adapters.list.NotificationAdapterDelegate

abstract class NotificationItem(
    private val id: Long
) : Item(), DiffItem<NotificationItem> {
    @DrawableRes
    var iconType = 0

    @DrawableRes
    var iconTypeDisabled = 0

    var unRead = false
    var notificationId = ""
    var kind = NotificationKind.UNKNOWN

    var title = ""
    var avatar = ""
    var time = ""
    var subject = ""
    var subtitle = ""
    var content = ""

    override val viewType: Int
        get() = NotificationAdapterDelegate.VIEW_TYPE

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other == null || other.javaClass != javaClass) return false

        val other = other as NotificationItem

        // Equality needs the same class, the same id, the same notificationId and the same unRead.
        // Title, time and the other text fields are ignored, so a change to them alone keeps two
        // items equal.
        return id == other.id && areItemsTheSame(other) && areContentsTheSame(other)
    }

    override fun areItemsTheSame(newItem: NotificationItem): Boolean {
        return notificationId == newItem.notificationId
    }

    override fun areContentsTheSame(newItem: NotificationItem): Boolean {
        // Only the read flag is compared: an item whose title changed but whose unRead stays false
        // reports the same contents.
        return unRead == newItem.unRead
    }
}

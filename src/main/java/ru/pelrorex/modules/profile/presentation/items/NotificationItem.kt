/*
 * Base for profile notification rows: every subclass inherits these mutable display fields,
 * defaulting to empty strings, zero or false, and shares one adapter view type.
 */
package ru.pelrorex.modules.profile.presentation.items

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.profile.presentation.adapters.list.NotificationAdapterDelegate

abstract class NotificationItem(itemId: Long) : Item(itemId) {

    var iconType: Int = 0

    var iconTypeDisabled: Int = 0

    var notificationId = ""

    var type = ""

    var title = ""

    var avatar = ""

    var time = ""

    var subject = ""

    var subtitle = ""

    var unRead: Boolean = false

    var content = ""

    override fun getViewType(): Int {
        return NotificationAdapterDelegate.VIEW_TYPE
    }

}

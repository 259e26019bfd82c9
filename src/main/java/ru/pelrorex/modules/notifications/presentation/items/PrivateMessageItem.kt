/*
 * A standalone list item for a private message, not a NotificationItem. Its view type is the
 * item_message layout id, and badge starts at 1.
 */
package ru.pelrorex.modules.notifications.presentation.items

import androidx.annotation.LayoutRes
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.notifications.R

class PrivateMessageItem : Item() {
    override val viewType: Int
        get() = VIEW_TYPE

    private var notificationId = ""

    var type = ""

    var avatar = 0
    var title = ""
    var time = ""
    var body = ""
    var badge = 1

    companion object {
        @LayoutRes
        private val VIEW_TYPE = R.layout.item_message
    }
}

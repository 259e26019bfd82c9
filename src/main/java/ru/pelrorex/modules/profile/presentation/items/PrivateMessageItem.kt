/*
 * Message row holding display text, an Int avatar and a badge defaulting to one; its view type is
 * the item_message layout resource id.
 */
package ru.pelrorex.modules.profile.presentation.items

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.profile.R

class PrivateMessageItem(itemId: Long) : Item(itemId) {
    var title = ""
    var avatar: Int = 0
    var time: String = ""
    var body = ""
    var badge: Int = 1

    override fun getViewType(): Int {
        return VIEW_TYPE
    }

    fun setType(type: String) {

    }

    companion object {
        private val VIEW_TYPE = R.layout.item_message
    }
}

/*
 * List item for the add-status row that carries the user's avatar URL and uses its layout id as
 * its view type.
 */
package ru.pelrorex.modules.statuses.ui.items

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.statuses.R

class AddStatusItem(val avatar: String?) : Item() {

    companion object {
        val VIEW_TYPE = R.layout.add_status_view
    }

    override val viewType: Int
        get() = VIEW_TYPE
}

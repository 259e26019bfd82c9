/*
 * Section heading of the calendar list, keyed by its name, with optional flag ids. The defaults
 * give an empty name and no flags.
 */
package ru.pelrorex.modules.common.ui.items

import ru.pelrorex.modules.common.ui.adapters.delegates.CalendarSectionAdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem

class CalendarSectionItem(
    val name: String = "",
    val flagIds: IntArray = intArrayOf()
) : Item(), DiffItem<CalendarSectionItem> {

    override val viewType: Int
        get() = CalendarSectionAdapterDelegate.VIEW_TYPE

    override fun hashCode(): Int {
        return name.hashCode()
    }

    /**
     * Flag arrays are compared by content, because arrays otherwise compare by identity. hashCode
     * uses only name, which keeps it consistent with this.
     */
    override fun equals(other: Any?): Boolean {
        return other is CalendarSectionItem
                && name == other.name
                && flagIds.contentEquals(other.flagIds)
    }

    override fun areItemsTheSame(newItem: CalendarSectionItem): Boolean {
        return name == newItem.name
    }

    /**
     * Always true. Once names match, the diff treats the heading as unchanged even when its flags
     * differ.
     */
    override fun areContentsTheSame(newItem: CalendarSectionItem): Boolean {
        return true
    }
}

package ru.pelrorex.modules.olympics.ui.items.builders

import ru.pelrorex.modules.olympics.ui.items.ScheduleItem

/**
 * A day's schedule: all its items and those of the medal events (empty when the server sent none).
 */
class ScheduleItemsWrapper(
    val allItems: ArrayList<ScheduleItem>,
    medalItems: ArrayList<ScheduleItem>?
) {
    val medalItems: ArrayList<ScheduleItem> = medalItems ?: ArrayList()

    fun hasMedalItems(): Boolean = medalItems.isNotEmpty()
}

package ru.pelrorex.modules.olympics.ui.items.builders

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import ru.pelrorex.modules.olympics.model.ScheduleData
import ru.pelrorex.modules.olympics.model.ScheduleEventData
import ru.pelrorex.modules.olympics.ui.items.ScheduleEventItem
import ru.pelrorex.modules.olympics.ui.items.ScheduleItem
import ru.pelrorex.modules.olympics.ui.items.ScheduleSportItem

/**
 * Turns a day of the schedule into list items: each sport's head, then its events with their
 * results (the medal places shown, the other places behind "more results").
 */
class ScheduleItemBuilder @Inject constructor() {

    fun createScheduleItems(data: ScheduleData): ArrayList<ScheduleItem> = build(data, "HH:mm")

    /**
     * A country's events span days, so their time carries the date.
     */
    fun createTeamEventsItems(data: ScheduleData): List<ScheduleItem> = build(data, "dd.MM HH:mm")

    private fun build(data: ScheduleData, timePattern: String): ArrayList<ScheduleItem> {
        val items = ArrayList<ScheduleItem>()
        val format = SimpleDateFormat(timePattern, Locale.getDefault())
        val now = System.currentTimeMillis()
        for (sport in data.sports.orEmpty()) {
            items.add(ScheduleSportItem(sport.sportName))
            val events = sport.events.orEmpty()
            events.forEachIndexed { index, event ->
                items.add(eventItem(event, format.format(Date(event.timestamp)), event.timestamp < now).apply {
                    // The last event of a sport closes it with the long divider.
                    setShortDivider(index < events.size - 1)
                })
            }
        }
        return items
    }

    private fun eventItem(event: ScheduleEventData, time: String, passed: Boolean): ScheduleEventItem {
        val results = event.results.orEmpty().sortedWith(ScheduleEventData.Result.COMPARATOR)
        return ScheduleEventItem(event.competitionName, event, time, event.finalTypeName.orEmpty(),
            false, passed, false, true).apply {
            setResults(results.filter { it.isTop })
            setMoreResults(results.filterNot { it.isTop })
        }
    }
}

/*
 * Builds calendar analytics events for opening the calendar and for picking a date, reported as
 * the calendar type plus the signed day offset.
 */
package ru.pelrorex.modules.matchcenter.analytics

import kotlin.math.abs

import ru.pelrorex.modules.core.analytics.core.SimpleEvent

internal object MatchCenterOldEvents {

    private const val OPEN_CALENDAR = "calendar"

    fun OpenCalendar(): SimpleEvent = SimpleEvent(OPEN_CALENDAR, null)


    private const val SELECT_DATE = "select_date"

    fun SelectDate(type: MatchCenterEvents.CalendarType, from: Int, to: Int): SimpleEvent {
        val diff = to - from
        // Example: from 5 and to 3 give "-2"; equal values give "0" with no sign.
        val sign = when {
            diff < 0 -> "-"
            diff > 0 -> "+"
            else -> ""
        }

        return SimpleEvent(
            SELECT_DATE,
            type.property + "/" + sign + abs(diff)
        )
    }
}

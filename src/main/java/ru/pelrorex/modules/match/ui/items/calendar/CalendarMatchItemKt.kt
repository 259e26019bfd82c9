/*
 * Builds a calendar event for a match item, from the match start to the start plus `MatchHelper`'s
 * fixed duration, carrying whether it is already in the calendar.
 */
@file:JvmName("CalendarMatchItemKt")

package ru.pelrorex.modules.match.ui.items.calendar

import ru.pelrorex.modules.core.calendar.MutableCalendarEvent
import ru.pelrorex.modules.core.calendar.SimpleCalendarEvent
import ru.pelrorex.modules.match.legacy.util.MatchHelper

fun CalendarMatchItem.createCalendarEvent(): MutableCalendarEvent {
    val start = time * 1000L
    return SimpleCalendarEvent(
        matchId,
        matchName.toString(),
        null,
        start,
        start + MatchHelper.getMatchDuration(),
        isInCalendar
    )
}

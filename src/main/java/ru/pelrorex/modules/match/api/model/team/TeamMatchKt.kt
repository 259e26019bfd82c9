/*
 * Turns a match into a calendar event that starts at the match time and lasts MatchHelper's match
 * duration.
 */
@file:JvmName("TeamMatchKt")

package ru.pelrorex.modules.match.api.model.team

import ru.pelrorex.modules.core.calendar.MutableCalendarEvent
import ru.pelrorex.modules.core.calendar.SimpleCalendarEvent
import ru.pelrorex.modules.match.legacy.util.MatchHelper

fun TeamMatch.createCalendarEvent(): MutableCalendarEvent {
    // time is multiplied by 1000 into milliseconds, so 60 becomes 60000.
    return SimpleCalendarEvent(id, null, null, time * 1000, time * 1000 + MatchHelper.getMatchDuration(), false)
}

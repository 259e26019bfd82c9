/*
 * Builds match analytics events whose name reflects the toggle's new state and whose value is the
 * match id.
 */
package ru.pelrorex.modules.match.analytics

import ru.pelrorex.modules.core.analytics.core.SimpleEvent

object MatchCoreEvents {

    @JvmStatic
    fun ToggleSubscription(matchId: Long, subscribed: Boolean): SimpleEvent {
        val event = if (subscribed) "match_subscription" else "match_unsubscription"
        return SimpleEvent(event, matchId)
    }

    @JvmStatic
    fun ToggleCalendar(matchId: Long, added: Boolean): SimpleEvent {
        val event = if (added) "match_add_to_calendar" else "match_remove_from_calendar"
        return SimpleEvent(event, matchId)
    }
}

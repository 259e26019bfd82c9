/*
 * Sends match-of-the-day analytics through the injected Analytics. The click and view methods
 * build a payload string, and logMatchOfDayEvent wraps it in a SimpleEvent named by
 * BookmakerEvent.MATCH_OF_DAY, adding the bookmaker's name when one is given.
 */
package ru.pelrorex.modules.match.analytics

import javax.inject.Inject

import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.analytics.core.SimpleEvent
import ru.pelrorex.modules.core.bookmakers.Bookmaker
import ru.pelrorex.modules.match.legacy.api.model.Match

class MatchOfDayTracker @Inject constructor(
        private val analytics: Analytics
) {

    fun trackMatchClick(bookmaker: Bookmaker?, match: Match) {
        // For match id 42, the payload sent is "click_42/match".
        trackClick(bookmaker, "${match.id}/match")
    }

    fun trackClick(bookmaker: Bookmaker?, payload: String) {
        logMatchOfDayEvent(bookmaker, "click_$payload")
    }

    fun trackView(bookmaker: Bookmaker?, match: Match) {
        logMatchOfDayEvent(bookmaker, "view_${match.id}")
    }

    private fun logMatchOfDayEvent(bookmaker: Bookmaker?, eventName: String) {
        // The name is "match_of_the_day" or "match_of_the_day/<analyticsName>"; the payload is the
        // event's second argument.
        val event = SimpleEvent(BookmakerEvent.MATCH_OF_DAY.getEventName(bookmaker), eventName)
        analytics.track(event)
    }
}

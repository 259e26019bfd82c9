/*
 * Receives the teaser's match taps, view-all taps and analytics events for swipes and viewed
 * pairs; a missing second id arrives as 0.
 */
package ru.pelrorex.modules.feed.extended.ui.adapters.delegates

import ru.pelrorex.modules.feed.analytics.TeaserEvents
import ru.pelrorex.modules.match.legacy.ui.items.MatchItem

interface MatchesTeaserCallback {
    fun handleMatchTap(match: MatchItem)
    fun handleMatchCenterTap()
    fun trackTeaserSwipe(pairOfMatchedId: Pair<Long, Long>, swipeDirection: TeaserEvents.SwipeDirection)
    fun trackTeaserView(pairOfMatches: Pair<MatchItem, MatchItem?>)
}

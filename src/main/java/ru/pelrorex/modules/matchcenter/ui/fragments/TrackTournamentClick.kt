/*
 * Records that a tournament was opened from the match center page, passing the tournament item
 * into the event and returning whatever trackEvent returns.
 */
package ru.pelrorex.modules.matchcenter.ui.fragments

import ru.pelrorex.modules.matchcenter.analytics.MatchCenterEvents
import ru.pelrorex.modules.matchcenter.analytics.MatchCenterPageTracker
import ru.pelrorex.modules.matchcenter.ui.items.page.MatchCenterTournamentItem

internal suspend fun MatchCenterPageTracker.trackTournamentClick(item: MatchCenterTournamentItem) = trackEvent(
    MatchCenterEvents.OpenTournament(item)
)

/*
 * Splits a team's matches by whether they have started, sorts the two halves in opposite
 * directions and maps each match through calendarMatchItem. It also passes the tournament and
 * result fields, which the tournament calendar leaves at their defaults.
 */
package ru.pelrorex.modules.match.ui.items.calendar

import javax.inject.Inject
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.api.MatchStatus
import ru.pelrorex.modules.match.api.model.team.TeamMatch

/**
 * Rows of a team's calendar, split into the played matches (latest first) and the coming ones
 * (soonest first).
 */
class TeamMatchCalendarItemsBuilder @Inject constructor() {

    fun build(matches: List<TeamMatch>): Pair<List<Item>, List<Item>> {
        val (past, upcoming) = matches.partition { MatchStatus.isStarted(MatchStatus.byId(it.statusId)) }
        // Example: started matches at times 100 and 300 give rows 300, 100; coming ones at 500 and
        // 400 give 400, 500.
        return past.sortedByDescending { it.time }.map(::buildItem) to upcoming.sortedBy { it.time }.map(::buildItem)
    }

    private fun buildItem(match: TeamMatch): Item = calendarMatchItem(
        matchId = match.id,
        timeSec = match.time,
        status = MatchStatus.byId(match.statusId),
        homeName = match.command1.name,
        homeLogo = match.command1.logo,
        homeScore = match.command1.score,
        guestName = match.command2.name,
        guestLogo = match.command2.logo,
        guestScore = match.command2.score,
        tournamentId = match.tournamentId,
        tournamentName = match.tournamentName,
        result = match.result
    )
}

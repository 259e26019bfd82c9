/*
 * Wraps TeamApi calls for team info, calendar seasons, calendar and stats, passing arguments
 * straight through; only the roster combines two requests, which run concurrently.
 */
package ru.pelrorex.modules.match.api.source

import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import ru.pelrorex.modules.match.api.TeamApi
import ru.pelrorex.modules.match.api.model.team.TeamMatch
import ru.pelrorex.modules.match.legacy.api.model.team.TeamRoster

class TeamRetrofitSource @Inject constructor(
    private val api: TeamApi
) {
    suspend fun getTeamInfo(teamId: Long) = api.getInfo(teamId)

    suspend fun getRoster(tagId: Long) = coroutineScope {
        // Both requests start before either is awaited; if one fails, coroutineScope cancels the
        // other and rethrows.
        val players = async { api.getPlayers(tagId) }
        // A null trainers value becomes an empty list, so TeamRoster always gets a list.
        val trainers = async { api.getInfo(tagId).trainers?.toList().orEmpty() }
        TeamRoster(players.await(), trainers.await())
    }

    suspend fun getCalendarSeasons(teamId: Long) = api.getCalendarSeasons(teamId)

    suspend fun getCalendar(teamId: Long, seasonId: Int, tournamentId: Long?, timestamp: Int?): List<TeamMatch> {
        return api.getCalendar(teamId, seasonId, tournamentId, timestamp)
    }

    suspend fun getStats(teamId: Long, seasonId: Long, tournamentId: Long) = api.getStats(teamId, seasonId, tournamentId)
}

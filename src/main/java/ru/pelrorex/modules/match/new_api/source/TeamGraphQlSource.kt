/*
 * Loads football team info, roster, seasons, calendar and tournament stats over GraphQL with the
 * injected Apollo client, and converts each response with TeamCrossApiMapper. Each method passes
 * its ids as strings, runs one query, requires an error-free response and walks
 * statQueries.football to a team or season node before mapping. A null team or season node ends in
 * an exception, not a null result.
 */
package ru.pelrorex.modules.match.new_api.source

import com.apollographql.apollo3.ApolloClient
import javax.inject.Inject
import ru.pelrorex.graphql.match.GetTeamFullSeasonMatchesQuery
import ru.pelrorex.graphql.match.GetTeamInfoQuery
import ru.pelrorex.graphql.match.GetTeamRosterQuery
import ru.pelrorex.graphql.match.GetTeamSeasonsQuery
import ru.pelrorex.graphql.match.GetTeamTournamentPlayersStatsQuery
import ru.pelrorex.graphql.match.GetTeamTournamentSeasonMatchesQuery
import ru.pelrorex.graphql.match.fragment.CalendarMatch
import ru.pelrorex.modules.match.api.model.team.TeamMatch
import ru.pelrorex.modules.match.api.model.team.TeamSeason
import ru.pelrorex.modules.match.api.model.team.stats.TeamStats
import ru.pelrorex.modules.match.legacy.api.model.team.TeamInfo
import ru.pelrorex.modules.match.legacy.api.model.team.TeamRoster
import ru.pelrorex.modules.match.new_api.mapper.TeamCrossApiMapper

class TeamGraphQlSource @Inject constructor(
    private val apolloClient: ApolloClient,
    private val mapper: TeamCrossApiMapper
) {

    /**
     * dataAssertNoErrors throws if the response carries errors, and a null team makes the trailing
     * !! throw; getRoster and getCalendarSeasons follow the same chain.
     */
    suspend fun getTeamInfo(teamId: Long): TeamInfo {
        return apolloClient
            .query(GetTeamInfoQuery(teamId.toString()))
            .execute()
            .dataAssertNoErrors
            .statQueries
            .football
            .team
            ?.let { mapper.mapTeamInfo(it) }!!
    }

    suspend fun getRoster(teamId: Long): TeamRoster {
        return apolloClient
            .query(GetTeamRosterQuery(teamId.toString()))
            .execute()
            .dataAssertNoErrors
            .statQueries
            .football
            .team
            ?.let { mapper.mapRoster(it) }!!
    }

    suspend fun getCalendarSeasons(teamId: Long): List<TeamSeason> {
        return apolloClient
            .query(GetTeamSeasonsQuery(teamId.toString()))
            .execute()
            .dataAssertNoErrors
            .statQueries
            .football
            .team
            ?.let { mapper.mapSeasons(it) }!!
    }

    /**
     * A tournamentId of zero or below selects the whole-season query with seasonId. Any positive
     * id, e.g. 5, queries that tournament as listOf("5") and ignores seasonId.
     */
    suspend fun getCalendar(teamId: Long, seasonId: String?, tournamentId: Long): List<TeamMatch> {
        val calendarMatches: List<CalendarMatch>?

        if (tournamentId <= 0) {
            calendarMatches = apolloClient
                .query(GetTeamFullSeasonMatchesQuery(teamId.toString(), seasonId))
                .execute()
                .dataAssertNoErrors
                .statQueries
                .football
                .team!!
                .matches
                ?.mapNotNull { it?.calendarMatch }
        } else {
            // Only the first returned season is read: an empty list leaves calendarMatches null,
            // while a null season field throws.
            calendarMatches = apolloClient
                .query(GetTeamTournamentSeasonMatchesQuery(teamId.toString(), listOf(tournamentId.toString()), 100))
                .execute()
                .dataAssertNoErrors
                .statQueries
                .football
                .season!!
                .firstOrNull()
                ?.pageListMatches
                ?.list
                ?.mapNotNull { it?.calendarMatch }
        }

        // The list may arrive null, and entries without a calendarMatch are already dropped.
        return mapper.mapMatches(teamId, calendarMatches)
    }

    /**
     * teamId fills both of the first two query arguments. The plain let hands mapStats the first
     * season even when it is null, so the !! throws only if mapStats returns null.
     */
    suspend fun getStats(teamId: Long, tournamentId: Long): TeamStats {
        return apolloClient
            .query(GetTeamTournamentPlayersStatsQuery(teamId.toString(), teamId.toString(), tournamentId.toString()))
            .execute()
            .dataAssertNoErrors
            .statQueries
            .football
            .season!!
            .firstOrNull()
            .let { mapper.mapStats(it) }!!
    }
}

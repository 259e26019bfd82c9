/*
 * Fetches football match data over GraphQL with Apollo and converts most of it to the legacy match
 * models. Each method sends a query keyed by the match id as a string, awaits execution and
 * unwraps statQueries.football.match; all but getBroadcast then hand it to MatchCrossApiMapper.
 * The methods share no state and can be called in any order. A response carrying GraphQL errors
 * makes dataAssertNoErrors throw, and a null match throws a NullPointerException through the
 * non-null assertion.
 */
package ru.pelrorex.modules.match.new_api.source

import com.apollographql.apollo3.ApolloClient
import ru.pelrorex.graphql.match.GetBroadcastQuery
import ru.pelrorex.graphql.match.GetMatchLineupQuery
import ru.pelrorex.graphql.match.GetMatchOnlineQuery
import ru.pelrorex.graphql.match.GetMatchPlayerStatsQuery
import ru.pelrorex.graphql.match.GetMatchTeamStatsQuery
import ru.pelrorex.modules.match.legacy.api.model.MatchArrangement
import ru.pelrorex.modules.match.legacy.api.model.MatchOnlineDTO
import ru.pelrorex.modules.match.legacy.api.model.MatchStat
import ru.pelrorex.modules.match.legacy.api.model.MatchTeamsStat
import ru.pelrorex.modules.match.new_api.mapper.MatchCrossApiMapper
import javax.inject.Inject

class MatchGraphQlSource @Inject constructor(
    private val apolloClient: ApolloClient,
    private val mapper: MatchCrossApiMapper,
) {
    suspend fun getMatchOnline(matchId: Long): MatchOnlineDTO {
        return apolloClient.query(GetMatchOnlineQuery(matchId.toString()))
            .execute()
            .dataAssertNoErrors
            .statQueries.football.match!!
            .let { mapper.mapMatchOnline(it) }
    }

    /**
     * Unlike the other methods, returns the generated query events unmapped: null when the match
     * has no events list, with null entries dropped.
     */
    suspend fun getBroadcast(matchId: Long): List<GetBroadcastQuery.Event>? {
        return apolloClient.query(GetBroadcastQuery(matchId.toString()))
            .execute()
            .dataAssertNoErrors
            .statQueries.football.match!!
            .events
            ?.filterNotNull()
    }

    suspend fun getTeamsStat(matchId: Long): MatchTeamsStat? {
        return apolloClient.query(GetMatchTeamStatsQuery(matchId.toString()))
            .execute()
            .dataAssertNoErrors
            .statQueries.football.match!!
            .let { mapper.mapTeamsStat(it) }
    }

    suspend fun getPlayersStat(matchId: Long): MatchStat? {
        return apolloClient.query(GetMatchPlayerStatsQuery(matchId.toString()))
            .execute()
            .dataAssertNoErrors
            .statQueries.football.match!!
            .let { mapper.mapPlayersStat(it) }
    }

    /**
     * The lineup mapper also receives the original numeric matchId alongside the response.
     */
    suspend fun getArrangement(matchId: Long): MatchArrangement? {
        return apolloClient.query(GetMatchLineupQuery(matchId.toString()))
            .execute()
            .dataAssertNoErrors
            .statQueries.football.match!!
            .let { mapper.mapLineup(matchId, it) }
    }
}

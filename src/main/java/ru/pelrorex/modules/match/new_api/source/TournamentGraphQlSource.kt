/*
 * Fetches football tournament standings, tournament info, seasons, top player stats and the match
 * calendar over GraphQL, and turns each response into module models through the injected mapper.
 * Every method follows one path: build a query with the numeric ids sent as strings, execute it,
 * and take the data with dataAssertNoErrors, which throws if the response carries errors or no
 * data. It then walks down statQueries.football to the season list or the tournament and passes
 * that to one mapper function. Only the client and mapper are shared, so calls need no particular
 * order.
 */
package ru.pelrorex.modules.match.new_api.source

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import javax.inject.Inject
import ru.pelrorex.graphql.match.GetTableQuery
import ru.pelrorex.graphql.match.GetTournamentCalendarQuery
import ru.pelrorex.graphql.match.GetTournamentInfoQuery
import ru.pelrorex.graphql.match.GetTournamentSeasonPlayersStatsQuery
import ru.pelrorex.graphql.match.GetTournamentSeasonsQuery
import ru.pelrorex.graphql.type.statSourceList
import ru.pelrorex.modules.match.api.model.BaseSeason
import ru.pelrorex.modules.match.api.model.tournament.TournamentStage
import ru.pelrorex.modules.match.api.model.tournament.TournamentStat
import ru.pelrorex.modules.match.api.model.tournament.TournamentTable
import ru.pelrorex.modules.match.legacy.api.model.tournament.TournamentInfo
import ru.pelrorex.modules.match.new_api.mapper.TournamentCrossApiMapper

class TournamentGraphQlSource @Inject constructor(
    private val apolloClient: ApolloClient,
    private val mapper: TournamentCrossApiMapper,
) {
    /**
     * Only the first returned season is mapped. An empty season list makes first() throw, and a
     * null list makes the !! throw.
     */
    suspend fun getTable(id: Int): TournamentTable {
        val response = apolloClient
            .query(GetTableQuery(listOf(id.toString())))
            .execute()
            .dataAssertNoErrors
        return response
            .statQueries
            .football
            .season!!
            .first()
            .let(mapper::mapTable)
            // No stage with standings yet: an empty table.
            ?: TournamentTable()
    }

    /**
     * withTag picks the SPORTS_TAG source instead of SPORTS. A missing tournament node throws at
     * the !! instead of returning a default.
     */
    suspend fun getTournamentInfo(id: Long, withTag: Boolean): TournamentInfo {
        val response = apolloClient
            .query(
                GetTournamentInfoQuery(
                    id = id.toString(),
                    source = if (withTag) statSourceList.SPORTS_TAG else statSourceList.SPORTS,
                ),
            )
            .execute()
            .dataAssertNoErrors
        return response
            .statQueries
            .football
            .tournament!!
            .let(mapper::mapTournamentInfo)
    }

    /**
     * Uses the same source choice as getTournamentInfo, so both methods read tournament data from
     * one source for a given flag.
     */
    suspend fun getSeasons(
        id: Long,
        withTag: Boolean,
    ): List<BaseSeason> {
        val response = apolloClient
            .query(
                GetTournamentSeasonsQuery(
                    id = id.toString(),
                    source = if (withTag) statSourceList.SPORTS_TAG else statSourceList.SPORTS,
                ),
            )
            .execute()
            .dataAssertNoErrors
        return response
            .statQueries
            .football
            .tournament!!
            .let(mapper::mapSeasons)
    }

    /**
     * The query asks for 10 entries. firstOrNull lets an empty season list reach the mapper as
     * null, so the result may be null instead of an exception.
     */
    suspend fun getSeasonPlayerStats(id: Long): TournamentStat? {
        val response = apolloClient
            .query(
                GetTournamentSeasonPlayersStatsQuery(
                    seasonId = listOf(id.toString()),
                    count = 10,
                ),
            )
            .execute()
            .dataAssertNoErrors
        return response
            .statQueries
            .football
            .season!!
            .firstOrNull()
            .let(mapper::mapSeasonPlayerStats)
    }

    /**
     * stage is sent as the month argument. When it is null, presentIfNotNull leaves the argument
     * absent, and the request asks for up to 1000 entries. The whole season list goes to the
     * mapper.
     */
    suspend fun getCalendar(
        id: Int,
        stage: Int?,
    ): List<TournamentStage> {
        val response = apolloClient
            .query(
                GetTournamentCalendarQuery(
                    seasonId = listOf(id.toString()),
                    month = Optional.presentIfNotNull(stage),
                    count = 1000,
                ),
            )
            .execute()
            .dataAssertNoErrors
        return response
            .statQueries
            .football
            .season!!
            .let(mapper::mapCalendar)
    }
}

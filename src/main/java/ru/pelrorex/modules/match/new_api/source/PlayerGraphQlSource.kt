/*
 * Fetches football player data over GraphQL through the injected Apollo client and turns each
 * response into app models with the mappers. Every method sends the player id as a string, reads
 * statQueries.football.player from the response and passes it to a mapper. getInfo makes two
 * queries in order, because the second one needs the club id and season name read from the first
 * result.
 */
package ru.pelrorex.modules.match.new_api.source

import javax.inject.Inject
import ru.pelrorex.graphql.match.GetExtraPlayerInfoQuery
import ru.pelrorex.graphql.match.GetPlayerCareerQuery
import ru.pelrorex.graphql.match.GetPlayerInfoQuery
import ru.pelrorex.graphql.match.GetPlayerSeasonMatchesQuery
import ru.pelrorex.graphql.match.GetPlayerStatSeasonsQuery
import ru.pelrorex.modules.core.ui.view.assist.Selector
import ru.pelrorex.modules.match.api.model.player.PlayerInfo
import ru.pelrorex.modules.match.api.model.player.PlayerStat
import ru.pelrorex.modules.match.new_api.mapper.PlayerCrossApiMapper
import ru.pelrorex.modules.match.new_api.mapper.PlayerGraphQlMapper
import ru.pelrorex.modules.match.new_api.model.PlayerCareerNew
import com.apollographql.apollo3.ApolloClient

class PlayerGraphQlSource @Inject constructor(
    private val apolloClient: ApolloClient,
    private val crossApiMapper: PlayerCrossApiMapper,
    private val playerMapper: PlayerGraphQlMapper,
) {

    suspend fun getInfo(playerId: Long): PlayerInfo {
        val request = GetPlayerInfoQuery(playerId.toString())
        // dataAssertNoErrors throws when the response has GraphQL errors or no data, and the !!
        // throws if no player was returned.
        val player = apolloClient.query(request).execute().dataAssertNoErrors
            .statQueries.football.player!!
        val clubId = player.currentClub?.id
        val seasonName = player.currentClub?.homeTournament?.currentSeason?.shortName
        // Extra info is only requested when both the club and its current season are known
        val extra = if (clubId != null && seasonName != null) {
            val extraRequest = GetExtraPlayerInfoQuery(playerId.toString(), seasonName, clubId)
            // This player is not forced non-null, so the mapper gets null here as well as when the
            // club or season is unknown.
            apolloClient.query(extraRequest).execute().dataAssertNoErrors
                .statQueries.football.player
        } else {
            null
        }

        return crossApiMapper.mapPlayerInfo(player, extra)
    }

    suspend fun getStatSeasons(playerId: Long): List<Pair<Selector.Item, List<Selector.Item>>> {
        val request = GetPlayerStatSeasonsQuery(playerId.toString())
        val player = apolloClient.query(request).execute().dataAssertNoErrors
            .statQueries.football.player!!

        return crossApiMapper.mapStatSeasons(player.seasonList.items)
    }

    suspend fun getStat(
        playerId: Long,
        sectionKey: Int,
        tournamentKey: Long?,
        seasonKey: Any?,
    ): PlayerStat {
            // seasonKey must be a season object from GetPlayerStatSeasonsQuery: null fails
            // requireNotNull with IllegalArgumentException, and any other type fails the cast with
            // ClassCastException.
            val id = (requireNotNull(seasonKey) as GetPlayerStatSeasonsQuery.Season).id
            val request = GetPlayerSeasonMatchesQuery(playerId.toString(), id)
            val player = apolloClient.query(request).execute().dataAssertNoErrors
                .statQueries.football.player!!
            return crossApiMapper.mapSeasonStats(player)
    }

    suspend fun getCareer(playerId: Long): PlayerCareerNew {
        val request = GetPlayerCareerQuery(playerId.toString())
        val player = apolloClient.query(request).execute().dataAssertNoErrors
            .statQueries.football.player!!

        // Career is the one result mapped by the GraphQL mapper rather than the cross-API mapper.
        return playerMapper.mapCareer(player)
    }
}

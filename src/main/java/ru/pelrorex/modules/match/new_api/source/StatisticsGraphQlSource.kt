/*
 * Loads the football tournament list over GraphQL and converts it to the legacy
 * StatisticsTournaments model through StatisticsCrossApiMapper.
 */
package ru.pelrorex.modules.match.new_api.source

import com.apollographql.apollo3.ApolloClient
import ru.pelrorex.graphql.match.GetStatisticsTournamentsQuery
import ru.pelrorex.modules.core.categories.Categories
import ru.pelrorex.modules.match.legacy.entities.StatisticsTournaments
import ru.pelrorex.modules.match.new_api.mapper.StatisticsCrossApiMapper
import javax.inject.Inject

class StatisticsGraphQlSource @Inject constructor(
    private val apolloClient: ApolloClient,
    private val mapper: StatisticsCrossApiMapper
) {

    suspend fun getTournaments(categoryId: Long): StatisticsTournaments {
        // Only the football category is accepted, and any other id throws IllegalArgumentException
        // before a request is made. The query itself takes no category argument.
        require(categoryId == Categories.FOOTBALL.id) { "Unsupported category" }
        val response = apolloClient.query(GetStatisticsTournamentsQuery()).execute()
        val tournamentList = response.dataAssertNoErrors.statQueries.football.tournamentList
        return mapper.mapTournaments(tournamentList)
    }
}

/*
 * Fetches one tournament's playoff bracket over GraphQL and turns it into a list of stage DTOs for
 * display. getPlayoff runs the query and hands the tournament to mapPlayoff, which picks the
 * playoff stage and groups its bracket pairs by round. Each pair goes through mapPairs, which
 * builds the two team summaries with mapCommand and countWins and the match list with mapMatches.
 * Rounds are converted to FinalType by getFinalType, and unknown rounds are dropped.
 */
package ru.pelrorex.modules.match.new_api.source

import com.apollographql.apollo3.ApolloClient
import ru.pelrorex.graphql.match.GetPlayoffQuery
import ru.pelrorex.graphql.match.fragment.PlayoffMatch
import ru.pelrorex.graphql.match.fragment.PlayoffTeam
import ru.pelrorex.graphql.type.graphStageName
import ru.pelrorex.graphql.type.stageType
import ru.pelrorex.graphql.type.statTypePeriodScore
import ru.pelrorex.graphql.type.statWinner
import ru.pelrorex.modules.core.util.ResourceManager
import ru.pelrorex.modules.match.new_api.mapper.MatchCrossApiMapper
import ru.pelrorex.modules.playoff.api.model.MatchCommandDTO
import ru.pelrorex.modules.playoff.api.model.MatchesItemDTO
import ru.pelrorex.modules.playoff.api.model.PlayoffStageDTO
import ru.pelrorex.modules.playoff.api.model.SeriesCommandDTO
import ru.pelrorex.modules.playoff.api.model.SeriesItemDTO
import ru.pelrorex.modules.playoff.new_api.PlayoffGraphQlSource
import ru.pelrorex.modules.playoff.ui.utils.FinalType
import javax.inject.Inject

class PlayoffGraphQlSourceImpl @Inject constructor(
    private val apolloClient: ApolloClient,
    private val resourceManager: ResourceManager,
) : PlayoffGraphQlSource {

    override suspend fun getPlayoff(id: Long): List<PlayoffStageDTO> {
        // The numeric id is sent as a string; dataAssertNoErrors throws if the response carries
        // errors or no data.
        val response = apolloClient.query(GetPlayoffQuery(id.toString())).execute()
        val football = response.dataAssertNoErrors.statQueries.football
        // A null tournament throws NullPointerException here rather than yielding an empty
        // bracket.
        val tournament = football.tournament!!
        return mapPlayoff(tournament)
    }

    private fun mapPlayoff(tournament: GetPlayoffQuery.Tournament): List<PlayoffStageDTO> {
        val stages = tournament.currentSeason?.stages
        // Only the first stage of type PLAYOFF_STAGE is used; a missing season, stage or tree
        // returns an empty list.
        val stage = stages?.firstOrNull { it.type == stageType.PLAYOFF_STAGE }
        val pairs = stage?.tree?.pairs ?: return emptyList()
        // A pair without any match makes the whole bracket unusable
        val empty = pairs.any { pair ->
            pair.value.onStatMatch == null && pair.value.onStatMatchSeries?.items?.isEmpty() ?: true
        }
        if (empty) return emptyList()
        // Example: two SEMI_FINALS pairs and one FINAL pair become two stages, with two series and
        // one series; a round getFinalType does not know maps to UNKNOWN and that whole group is
        // discarded.
        return pairs
            .groupBy { it.round.enumName }
            .mapKeys {
                getFinalType(it.key)
            }.filter {
                it.key != FinalType.UNKNOWN
            }.mapValues {
                mapPairs(it.value)
            }.map {
                // Each stage carries its series, a localized title from the round's string
                // resource, and the FinalType id.
                PlayoffStageDTO(it.value, resourceManager.getString(it.key.nameRes), it.key.id)
            }.sortedBy {
                // Stages are ordered by the FinalType that byId returns for their id, not by the
                // order in the response.
                FinalType.byId(it.finalType)
            }
    }

    /**
     * A pair holds either a single match, wrapped here in a one-item list, or a series. The
     * emptiness check in mapPlayoff ensures that when onStatMatch is null the series exists and
     * has items, so the !! and matches.first() do not fail.
     */
    private fun mapPairs(list: List<GetPlayoffQuery.Pair>) = list.map { pair ->
        val matches = pair.value.onStatMatch?.let {
            listOf(it.playoffMatch)
        } ?: pair.value.onStatMatchSeries!!.items.map {
            it.playoffMatch
        }
        // Home and away teams come from the first match of the series. Wins count matches won by
        // that team, whichever side it played on in each match.
        SeriesItemDTO(
            command1DTO = mapCommand(team = matches.first().home?.playoffTeam, wins = countWins(matches, matches.first().home?.playoffTeam)),
            command2DTO = mapCommand(team = matches.first().away?.playoffTeam, wins = countWins(matches, matches.first().away?.playoffTeam)),
            playoffPosition = pair.position,
            matches = mapMatches(matches)
        )
    }

    /**
     * Teams are matched by sportsTag, so a team without a tag scores 0. Example: A is home in
     * match 1 and away in match 2, with winners HOME and AWAY, so A gets 2. A winner other than
     * HOME or AWAY counts for no one.
     */
    private fun countWins(matches: List<PlayoffMatch>, team: PlayoffTeam?): Int {
        val tag = team?.team?.ubersetzer?.sportsTag ?: return 0
        return matches.count { match ->
            val winner = when (match.winner) {
                statWinner.HOME -> match.home?.playoffTeam
                statWinner.AWAY -> match.away?.playoffTeam
                else -> null
            }
            winner?.team?.ubersetzer?.sportsTag == tag
        }
    }

    /**
     * A missing sportsId gives id 0, and extraTime is true only if some period score has type
     * OVERTIME.
     */
    private fun mapMatches(list: List<PlayoffMatch>) = list.map { match ->
        MatchesItemDTO(
            command1DTO = mapMatchCommand(match.home?.playoffTeam),
            command2DTO = mapMatchCommand(match.away?.playoffTeam),
            statusId = MatchCrossApiMapper.mapMatchStatus(
                status = match.matchStatus,
                id = match.periodId
            ).value,
            id = match.ubersetzer.sportsId?.toLong() ?: 0,
            time = match.scheduledAtStamp.toLong(),
            extraTime = match.periodScore?.any { it?.type == statTypePeriodScore.OVERTIME } ?: false
        )
    }

    /**
     * A missing team or missing score values become 0.
     */
    private fun mapMatchCommand(team: PlayoffTeam?) = MatchCommandDTO(
        score = team?.score ?: 0,
        scorePenalty = team?.penaltyScore ?: 0,
        sportsTag = team?.team?.ubersetzer?.sportsTag?.toLong() ?: 0
    )

    /**
     * A missing name or logo becomes an empty string, and a missing tag becomes 0.
     */
    private fun mapCommand(team: PlayoffTeam?, wins: Int) = SeriesCommandDTO(
        title = team?.team?.name ?: "",
        logo = team?.team?.logotype?.url ?: "",
        sportsTag = team?.team?.ubersetzer?.sportsTag?.toLong() ?: 0,
        wins = wins
    )

    /**
     * Only these five rounds are recognized, and any other round name becomes UNKNOWN.
     */
    private fun getFinalType(name: graphStageName) = when (name) {
        graphStageName.FINAL -> FinalType.FINAL
        graphStageName.THREE_RD_PLACE_FINAL -> FinalType.THIRD_PLACE
        graphStageName.SEMI_FINALS -> FinalType.SEMI_FINAL
        graphStageName.QUARTER_FINALS -> FinalType.QUARTER_FINAL
        graphStageName.EIGHT_TH_FINALS -> FinalType.EIGHTS_FINAL
        else -> FinalType.UNKNOWN
    }
}

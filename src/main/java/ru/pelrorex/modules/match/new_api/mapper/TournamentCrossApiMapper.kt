/*
 * Converts GraphQL tournament results (standings, tournament info, seasons, player rankings and
 * the match calendar) into the app's tournament models. The mapper holds no state, and each public
 * method works only from its argument, so they can be called in any order. Missing ids fall back
 * to 0 and missing text to empty strings. Entries that cannot be mapped, such as null seasons or
 * ranking rows without a player, are dropped rather than failing the whole result. The ranking
 * lists share one private player mapper, and calendar matches share one private team mapper and
 * reuse MatchCrossApiMapper for their status.
 */
package ru.pelrorex.modules.match.new_api.mapper

import android.graphics.Color

import javax.inject.Inject

import ru.pelrorex.graphql.match.GetTableQuery
import ru.pelrorex.graphql.match.GetTournamentCalendarQuery
import ru.pelrorex.graphql.match.GetTournamentInfoQuery
import ru.pelrorex.graphql.match.GetTournamentSeasonPlayersStatsQuery
import ru.pelrorex.graphql.match.GetTournamentSeasonsQuery
import ru.pelrorex.graphql.match.fragment.SeasonRankingPlayerData
import ru.pelrorex.graphql.match.fragment.TournamentCalendarMatchTeam
import ru.pelrorex.graphql.type.stageType
import ru.pelrorex.graphql.type.statResult
import ru.pelrorex.graphql.type.statTypePeriodScore
import ru.pelrorex.modules.core.categories.Categories
import ru.pelrorex.modules.match.api.model.BaseSeason
import ru.pelrorex.modules.match.api.model.tournament.Bombardier
import ru.pelrorex.modules.match.api.model.tournament.GoalPass
import ru.pelrorex.modules.match.api.model.tournament.Player
import ru.pelrorex.modules.match.api.model.tournament.TournamentStage
import ru.pelrorex.modules.match.api.model.tournament.TournamentStat
import ru.pelrorex.modules.match.api.model.tournament.TournamentTable
import ru.pelrorex.modules.match.api.model.tournament.Violation
import ru.pelrorex.modules.match.legacy.api.model.tournament.TournamentContent
import ru.pelrorex.modules.match.legacy.api.model.tournament.TournamentInfo

class TournamentCrossApiMapper @Inject constructor() {

    /**
     * Returns null when the season is null or no stage has any standings rows. Otherwise it uses
     * the stage with the greatest startDate among those that have rows. For example, if a group
     * stage and a later playoff stage both have rows, the later stage's table is shown.
     */
    fun mapTable(season: GetTableQuery.Season?): TournamentTable? {
        season ?: return null

        // latest stage that has standings
        val stage = season.stages
            .filter { it.teamStanding.total.isNotEmpty() }
            .maxByOrNull { it.startDate }
            ?: return null

        // Null rows are skipped. Fields the query does not supply (flagId, url, conferencePlace)
        // are fixed at 0 or an empty string. Any failure from Color.parseColor, such as a
        // malformed colour string, becomes colorInt 0 instead of an exception.
        val commands = stage.teamStanding.total.filterNotNull().map { team ->
            TournamentTable.Command(
                groupName = team.groupName,
                id = team.team.ubersetzer.sportsId ?: 0,
                tagId = team.team.ubersetzer.sportsTag?.toLong() ?: 0L,
                name = team.team.name,
                logo = team.team.logotype?.url,
                flagId = 0,
                url = "",
                place = team.rank,
                conferencePlace = 0,
                matches = team.played,
                wins = team.win,
                draws = team.draw,
                defeats = team.loss,
                score = team.points,
                goals = team.goalsFor.toFloat(),
                concededGoals = team.goalsAgainst.toFloat(),
                colorInt = runCatching { Color.parseColor(team.colorOutcome) }
                    .getOrDefault(0),
            )
        }

        // The sport is always set to football, whatever the tournament.
        return TournamentTable(sportsId = Categories.FOOTBALL.id, commands = commands)
    }

    /**
     * Only the first PLAYOFF_STAGE of the current season is checked. The second content flag is
     * true only when that stage's tree has at least one round, so a missing playoff stage or
     * countRounds 0 gives false. The other two flags are always true.
     */
    fun mapTournamentInfo(result: GetTournamentInfoQuery.Tournament): TournamentInfo {
        val stage = result.currentSeason?.stages?.firstOrNull {
            it.type == stageType.PLAYOFF_STAGE
        }

        return TournamentInfo(
            id = result.tournamentShort.ubersetzer.sportsId?.toLong() ?: 0,
            name = result.tournamentShort.buildTournamentName(),
            tagId = result.tournamentShort.ubersetzer.sportsTag?.toLong() ?: 0,
            sportId = Categories.FOOTBALL.id,
            logo = result.logo.resize,
            content = TournamentContent(
                true,
                (stage?.tree?.countRounds ?: 0) > 0,
                true,
            )
        )
    }

    /**
     * Skips null seasons and seasons whose sportsId is null or 0, and keeps the server order of
     * the rest. For example, ids [5, null, 0] produce a single season with id 5.
     */
    fun mapSeasons(tournament: GetTournamentSeasonsQuery.Tournament): List<BaseSeason> {
        return tournament.seasons.orEmpty().toList().mapNotNull {
            it ?: return@mapNotNull null
            val seasonId = it.ubersetzer.sportsId?.takeIf { seasonId ->
                seasonId != 0
            }

            BaseSeason(
                seasonId = seasonId ?: return@mapNotNull null,
                seasonName = it.shortName,
            )
        }
    }

    /**
     * Returns null for a null season. Each list keeps the server order. A place is the 1-based
     * index in the source list, counted before entries without a player are dropped. So if the
     * second entry has no player, the result holds places 1 and 3.
     */
    fun mapSeasonPlayerStats(season: GetTournamentSeasonPlayersStatsQuery.Season?): TournamentStat? {
        season ?: return null

        return TournamentStat(
            bombardier = season.bombardiers.items.mapIndexedNotNull { i, bombardier ->
                Bombardier(
                    place = i + 1,
                    player = mapPlayer(bombardier.seasonRankingPlayerData) ?: return@mapIndexedNotNull null,
                    matches = bombardier.stat.matchesPlayed,
                    goals = bombardier.stat.goalsScored,
                    goalPasses = bombardier.stat.assists,
                )
            },
            violation = season.violations.items.mapIndexedNotNull { i, violation ->
                Violation(
                    place = i + 1,
                    player = mapPlayer(violation.seasonRankingPlayerData) ?: return@mapIndexedNotNull null,
                    matches = violation.stat.matchesPlayed,
                    yellowCards = violation.stat.yellowCards,
                    redCards = violation.stat.redCards,
                )
            },
            goalPasses = season.assists.items.mapIndexedNotNull { i, goalPass ->
                GoalPass(
                    place = i + 1,
                    player = mapPlayer(goalPass.seasonRankingPlayerData) ?: return@mapIndexedNotNull null,
                    matches = goalPass.stat.matchesPlayed,
                    goalPasses = goalPass.stat.assists,
                )
            }
        )
    }

    fun mapCalendar(result: List<GetTournamentCalendarQuery.Season>): List<TournamentStage> {
        // Reads only the first season. An empty list makes first() throw, and a null first element
        // makes checkNotNull throw. A missing page of matches gives an empty calendar.
        val list = checkNotNull(result.first()).pageListMatches ?: return emptyList()

        // groupBy keeps rounds in the order their first match appears, producing one
        // TournamentStage per roundName.
        return list.list.orEmpty().filterNotNull()
            .groupBy { it.roundName }
            .mapValues { (_, v) ->
                v.map {
                    // Computed once per match from its periods. mapCalendarTeam then shows the
                    // overtime mark only on the winning side.
                    val isOvertime = it.periodScore.orEmpty().any { period ->
                        period?.type == statTypePeriodScore.OVERTIME
                    }

                    TournamentStage.Match(
                        matchId = it.ubersetzer.sportsId?.toLong() ?: 0L,
                        beginMatch = it.scheduledAtStamp,
                        matchDate = it.dateOnly,
                        matchStatus = MatchCrossApiMapper.mapMatchStatus(
                            status = it.matchStatus,
                            id = it.periodId,
                        ).value,

                        team1 = mapCalendarTeam(
                            team = it.home?.tournamentCalendarMatchTeam,
                            hadPenalties = it.hadPenalties,
                            isOvertime = isOvertime,
                        ),
                        team2 = mapCalendarTeam(
                            team = it.away?.tournamentCalendarMatchTeam,
                            hadPenalties = it.hadPenalties,
                            isOvertime = isOvertime,
                        ),
                    )
                }
            }
            .filterValues { v -> v.isNotEmpty() }
            .map { TournamentStage(it.key, it.value) }
    }

    /**
     * Returns null when the ranking entry has no player, which makes the calling list drop that
     * row. A missing team gives teamId 0 and an empty teamName.
     */
    private fun mapPlayer(data: SeasonRankingPlayerData): Player? {
        val player = data.player ?: return null

        return Player(
            id = player.ubersetzer.sportsId?.toLong() ?: 0L,
            tagId = player.ubersetzer.sportsTag?.toLong() ?: 0,
            name = player.name,
            flag = player.playerCountries.toFlags(),
            teamId = data.team?.ubersetzer?.sportsId ?: 0,
            avatar = player.logotype?.url,
            teamName = data.team?.name.orEmpty(),
        )
    }

    /**
     * A null team gives an empty title and logo link, score 0, tag 0 and both flags false.
     * Overtime and penalty marks go only to the side whose result is WIN. For example, when
     * hadPenalties is true, the winner gets isPenaltyWin true and the loser gets false.
     */
    private fun mapCalendarTeam(
        team: TournamentCalendarMatchTeam?,
        hadPenalties: Boolean,
        isOvertime: Boolean,
    ) = TournamentStage.Command(
        commandTitle = team?.team?.name.orEmpty(),
        commandFlagLink = team?.team?.logotype?.url.orEmpty(),
        score = team?.score ?: 0,
        commandIdTag = team?.team?.ubersetzer?.sportsTag?.toLong() ?: 0L,
        isOvertime = isOvertime && team?.result == statResult.WIN,
        isPenaltyWin = hadPenalties && team?.result == statResult.WIN,

    )
}

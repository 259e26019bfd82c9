/*
 * Converts the GraphQL match query results for online data, team stats, player stats and lineup
 * into the legacy API model objects. Each public method takes one query's Match object, and
 * private helpers map the home and away sides separately. Missing numeric fields become 0, and
 * missing strings or objects stay null or empty. mapMatchOnline derives the status through the
 * companion's mapMatchStatus, builds both teams, and then uses their ids to attach a related
 * match. The team stats, player stats and lineup mappers return null as soon as either side cannot
 * be mapped.
 */
package ru.pelrorex.modules.match.new_api.mapper

import javax.inject.Inject

import ru.pelrorex.graphql.match.GetMatchLineupQuery
import ru.pelrorex.graphql.match.GetMatchOnlineQuery
import ru.pelrorex.graphql.match.GetMatchPlayerStatsQuery
import ru.pelrorex.graphql.match.GetMatchTeamStatsQuery
import ru.pelrorex.graphql.match.fragment.LineupPlayer
import ru.pelrorex.graphql.match.fragment.Team
import ru.pelrorex.graphql.match.fragment.TeamCurrentLineup
import ru.pelrorex.graphql.match.fragment.TeamPlayerStats
import ru.pelrorex.graphql.match.fragment.TeamStats
import ru.pelrorex.graphql.type.matchStatus
import ru.pelrorex.graphql.type.statMethodScore
import ru.pelrorex.graphql.type.statPeriodId
import ru.pelrorex.modules.core.categories.Categories
import ru.pelrorex.modules.core.util.ResourceManager
import ru.pelrorex.modules.core.util.takeIfNotEmpty
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.legacy.api.model.ArrangementPlayer
import ru.pelrorex.modules.match.legacy.api.model.MatchArrangement
import ru.pelrorex.modules.match.legacy.api.model.MatchOnlineDTO
import ru.pelrorex.modules.match.legacy.api.model.MatchStat
import ru.pelrorex.modules.match.legacy.api.model.MatchStatus
import ru.pelrorex.modules.match.legacy.api.model.MatchTeamsStat
import ru.pelrorex.modules.match.legacy.api.model.Stadium
import ru.pelrorex.modules.match.legacy.api.model.TabsState
import ru.pelrorex.modules.match.legacy.api.model.TournamentDTO

class MatchCrossApiMapper @Inject constructor(private val resourceManager: ResourceManager) {

    /**
     * categoryId defaults to football and is copied into both teams. Inside apply, time, command1
     * and command2 must be assigned before sameStage, because mapRelatedMatch compares against
     * them.
     */
    fun mapMatchOnline(match: GetMatchOnlineQuery.Match, categoryId: Long = Categories.FOOTBALL.id) = MatchOnlineDTO().apply {
        // A missing sportsId gives an id of 0 rather than null.
        id = match.ubersetzer.sportsId?.toLong() ?: 0
        time = match.scheduledAtStamp.toLong()
        statusId = mapMatchStatus(match.matchStatus, match.periodId).value
        this.categoryId = categoryId.toInt()
        tabs = mapTabsState(match)
        tournament = TournamentDTO(
                match.season.tournament.tournamentShort.ubersetzer.sportsId ?: 0,
                match.season.tournament.tournamentShort.buildTournamentName(),
                match.season.ubersetzer.sportsId ?: 0
        )
        stadium = match.venue?.run {
            Stadium(
                    ubersetzer.sportsTag?.toLong() ?: 0,
                    name,
                    null
            )
        }
        command1 = mapCommand(match.home?.team, categoryId, match.events, true)
        command2 = mapCommand(match.away?.team, categoryId, match.events, false)
        // A tournament id of 0, which comes from a missing sportsId, gives playoffType 1. Any
        // positive id gives 0.
        playoffType = if (tournament.id > 0) 0 else 1
        // Only the first referee whose type is "main" is kept, as a one-element array. The result
        // is null when there is no referee list or no main referee.
        referees = match.referees
                ?.firstOrNull { it?.type == "main" }
                ?.let { arrayOf(it.name) }
        sameStage = mapRelatedMatch(match.relatedMatch, command1, command2, time)
    }

    /**
     * When tabs are absent, online and chat default to shown and every other tab to hidden.
     */
    private fun mapTabsState(match: GetMatchOnlineQuery.Match) = TabsState(
            match.tabs?.online ?: true,
            match.tabs?.chat ?: true,
            match.tabs?.arrangement ?: false,
            match.tabs?.video ?: false,
            match.tabs?.table ?: false,
            match.tabs?.stat ?: false
    )

    /**
     * A null team still yields a Command, with ids and scores of 0, a null name and logo, and
     * goals filtered by side. The two null arguments fill Command fields that this query does not
     * provide.
     */
    private fun mapCommand(team: Team?, categoryId: Long, events: List<GetMatchOnlineQuery.Event?>?, isHome: Boolean): MatchOnlineDTO.Command {
        val id = team?.team?.ubersetzer?.sportsId?.toLong() ?: 0
        val tagId = team?.team?.ubersetzer?.sportsTag?.toLong() ?: 0
        val name = team?.team?.name
        val logo = team?.team?.logotype?.url
        val score = team?.score ?: 0
        val penaltyScore = team?.penaltyScore ?: 0

        return MatchOnlineDTO.Command(
                id,
                tagId,
                name,
                logo,
                score,
                categoryId,
                penaltyScore,
                null,
                null,
                mapGoals(events, isHome)
        )
    }

    private fun mapGoals(
            events: List<GetMatchOnlineQuery.Event?>?,
            isHome: Boolean
    ): List<MatchOnlineDTO.Goal> {
        // A null event list gives no goals, while an empty list also ends up empty through the
        // pipeline.
        if (events == null) return emptyList()

        // Events without a periodId are dropped even if they carry a score change. The side test
        // compares team with "HOME" ignoring case, so any other value counts as away. For example,
        // "home" with isHome true is kept, and "AWAY" with isHome false is kept because false
        // equals false.
        return events.asSequence()
                .filter { it?.periodId != null && it.value?.onStatScoreChange != null }
                .mapNotNull { it?.value?.onStatScoreChange }
                .filter { it.team.equals("HOME", ignoreCase = true) == isHome }
                .map { scoreChange ->
                    val assist = scoreChange.assist?.let {
                        // The assist's ids fall back to 0 when the scorer's sportsId or sportsTag
                        // is missing.
                        MatchOnlineDTO.Assist(
                                it.scorer.ubersetzer.sportsId?.toLong() ?: 0,
                                it.scorer.ubersetzer.sportsTag?.toLong() ?: 0,
                                it.scorer.name
                        )
                    }

                    // The own-goal and penalty flags come from typeScore, a missing matchTime
                    // becomes 0, and the assists array holds at most one entry.
                    MatchOnlineDTO.Goal(
                            scoreChange.goalScorer?.scorer?.ubersetzer?.sportsId?.toLong() ?: 0,
                            scoreChange.goalScorer?.scorer?.ubersetzer?.sportsTag?.toLong() ?: 0,
                            scoreChange.goalScorer?.scorer?.name ?: "",
                            scoreChange.typeScore == statMethodScore.OWN_GOAL,
                            scoreChange.typeScore == statMethodScore.PENALTY,
                            scoreChange.matchTime ?: 0,
                            if (assist != null) arrayOf(assist) else emptyArray()
                    )
                }
                .toList()
    }

    /**
     * Returns at most one Game. The result is empty when the related match, either side, or either
     * team id is missing, or when its teams are not the same pair as command1 and command2.
     */
    private fun mapRelatedMatch(match: GetMatchOnlineQuery.RelatedMatch?, command1: MatchOnlineDTO.Command, command2: MatchOnlineDTO.Command, matchTime: Long): Array<MatchOnlineDTO.Game> {
        if (match == null) return emptyArray()

        val id = match.ubersetzer.sportsId ?: return emptyArray()
        val home = match.home ?: return emptyArray()
        val away = match.away ?: return emptyArray()
        val homeId = home.team?.ubersetzer?.sportsId?.toLong() ?: return emptyArray()
        val awayId = away.team?.ubersetzer?.sportsId?.toLong() ?: return emptyArray()

        // Scores are ordered by the teams of the current match, whichever side they played on in the related one
        val (score1, score2) = when {
            // If command1 has id 10 and command2 has id 20, and the related match was played with
            // home 20 and away 10, then score1 takes away.score (team 10) and score2 takes
            // home.score.
            homeId == command2.id && awayId == command1.id -> away.score to home.score
            homeId == command1.id && awayId == command2.id -> home.score to away.score
            else -> return emptyArray()
        }

        val name = when {
            // A related match scheduled after the current one is labelled the second game. One at
            // the same time or earlier is labelled the first game.
            match.scheduledAtStamp > matchTime -> resourceManager.getString(R.string.match_second_game)
            else -> resourceManager.getString(R.string.match_first_game)
        }

        return arrayOf(
                MatchOnlineDTO.Game(
                        id.toLong(),
                        score1.toString(),
                        score2.toString(),
                        name
                )
        )
    }

    /**
     * Both sides need stats; if either team's stat block is missing, the whole result is null.
     */
    fun mapTeamsStat(match: GetMatchTeamStatsQuery.Match): MatchTeamsStat? {
        val home = mapTeamStat(match.home?.teamStats) ?: return null
        val away = mapTeamStat(match.away?.teamStats) ?: return null
        return MatchTeamsStat(home, away)
    }

    private fun mapTeamStat(teamStats: TeamStats?): MatchTeamsStat.TeamStat? {
        val stat = teamStats?.stat ?: return null
        val possession = stat.ballPossession ?: 0
        val shotsOn = stat.shotsOnTarget ?: 0
        val shotsOff = stat.shotsOffTarget ?: 0
        val shotsBlock = stat.shotsBlocked ?: 0
        val cornersCount = stat.cornerKicks ?: 0
        val penaltiesMissed = stat.penaltiesMissed ?: 0
        // The value passed on is penalties taken, not only scored. For example, 2 scored and 1
        // missed gives 3.
        val penaltiesScored = (stat.penaltyScored ?: 0) + penaltiesMissed
        val fouls = stat.fouls ?: 0
        val yellowCards = stat.yellowCards ?: 0
        val substitutions = stat.substitutions ?: 0
        val redCards = stat.redCards ?: 0
        val offsides = stat.offsides ?: 0
        // For example, 4 shots on target, 3 off and 2 blocked give a shotsCount of 9. The accuracy
        // slot receives only the on-target count, 4.
        val shotsCount = shotsOn + shotsOff + shotsBlock
        val shotsAccuracy = shotsOn

        return MatchTeamsStat.TeamStat(
                possession,
                shotsAccuracy,
                cornersCount,
                penaltiesScored,
                fouls,
                yellowCards,
                substitutions,
                redCards,
                offsides,
                shotsCount
        )
    }

    /**
     * The category is always set to football, whatever the match. A side that cannot be mapped
     * makes the whole result null.
     */
    fun mapPlayersStat(result: GetMatchPlayerStatsQuery.Match): MatchStat? {
        val stat = MatchStat()
        stat.categoryId = Categories.FOOTBALL.id
        stat.command1 = mapPlayersStatCommand(result.home?.teamPlayerStats) ?: return null
        stat.command2 = mapPlayersStatCommand(result.away?.teamPlayerStats) ?: return null
        return stat
    }

    /**
     * Both the lineup and the team are required. Lineup rows that cannot be mapped are skipped
     * rather than failing the team.
     */
    private fun mapPlayersStatCommand(teamStats: TeamPlayerStats?): MatchStat.Command? {
        val lineup = teamStats?.lineup ?: return null
        val team = teamStats.team ?: return null

        val players = ArrayList<MatchStat.Player>()
        for (lineupPlayer in lineup) {
            val player = mapPlayersStatCommandLineupPlayer(lineupPlayer)
            player?.let { players.add(it) }
        }

        return MatchStat.Command().apply {
            tagId = team.ubersetzer.sportsTag?.toLong() ?: 0
            name = team.name
            logo = team.logotype?.url
            this.players = players
        }
    }

    private fun mapPlayersStatCommandLineupPlayer(lineupPlayer: TeamPlayerStats.Lineup?): MatchStat.Player? {
        val stat = lineupPlayer?.stat ?: return null
        val player = lineupPlayer.player ?: return null

        // Players whose goalsScored is null are left out of the list entirely, even if other stats
        // are present.
        if (stat.goalsScored == null) return null

        return MatchStat.Player().apply {
            name = player.name
            tagId = player.ubersetzer.sportsTag?.toLong() ?: 0
            // Minutes are passed on as a string, with "0" when missing.
            setMins((stat.minutesPlayed ?: 0).toString())
            goals = stat.goalsScored
            // The passes field is filled from the assists count.
            passes = stat.assists ?: 0
            yellowCards = stat.yellowCards ?: 0
            redCards = stat.redCards ?: 0
            // A player with zero or missing minutes is marked as in reserve.
            isInReserve = (stat.minutesPlayed ?: 0) == 0
            // A jersey number that is not numeric becomes 0.
            setPlayerNumber(lineupPlayer.jersey_number?.toIntOrNull() ?: 0)
            setFlag(player.playerCountries.toFlagsArray())
            amplua = player.fieldPosition.toAmpluaCode()
        }
    }

    /**
     * isShow is true only when both teams have a non-empty starting list. Reserves do not count
     * toward it.
     */
    fun mapLineup(categoryId: Long, match: GetMatchLineupQuery.Match): MatchArrangement? {
        val homeTeam = mapLineupTeam(match.home?.teamCurrentLineup) ?: return null
        val awayTeam = mapLineupTeam(match.away?.teamCurrentLineup) ?: return null
        return MatchArrangement(categoryId, homeTeam, awayTeam).apply {
            isShow = homeTeam.players?.isNotEmpty() == true && awayTeam.players?.isNotEmpty() == true
        }
    }

    /**
     * Both the team and its lineup list are required. The starting and reserve lists are mapped by
     * the same helper and differ only in the isReserve flag.
     */
    private fun mapLineupTeam(lineup: TeamCurrentLineup?): MatchArrangement.Team? {
        val team = lineup?.team ?: return null
        val players = lineup.lineup ?: return null

        return MatchArrangement.Team().apply {
            setTeamId(team.ubersetzer.sportsId?.toLong() ?: 0)
            name = team.name
            this.players = players
                    .mapNotNull { mapLineupPlayer(it?.lineupPlayer, isReserve = false) }
                    .toMutableList()
            setReserve(lineup.reserve
                    .mapNotNull { mapLineupPlayer(it?.lineupPlayer, isReserve = true) }
                    .toMutableList())
        }
    }

    /**
     * A player missing stat, person or coordinates is dropped, so players without pitch
     * coordinates never appear in the arrangement.
     */
    private fun mapLineupPlayer(player: LineupPlayer?, isReserve: Boolean): ArrangementPlayer? {
        val stat = player?.stat ?: return null
        val person = player.player ?: return null
        val coordinates = player.coordinates ?: return null

        return ArrangementPlayer().apply {
            setPlayerId(person.ubersetzer.sportsId?.toLong() ?: 0)
            tagId = person.ubersetzer.sportsTag?.toLong() ?: 0
            name = buildLineupPlayerName(player)
            fullName = person.name
            setPhoto(person.logotype?.url)
            // The replacement flag is true when the list disagrees with lineupStarting. For
            // example, a reserve-list player with lineupStarting true gets true, and a
            // starting-list player with lineupStarting false also gets true.
            setReplacement(isReserve == player.lineupStarting)
            yellowCard = stat.yellowCards ?: 0
            redCard = stat.redCards ?: 0
            setGoal(stat.goalsScored ?: 0)
            positionX = coordinates.application.x
            positionY = coordinates.application.y
        }
    }

    private fun buildLineupPlayerName(player: LineupPlayer): String {
        // This is non-null here because mapLineupPlayer returns before calling this when
        // player.player is null. A call from anywhere without that check would throw.
        val playerObject = player.player!!
        // An empty last name falls back to the full name. For example, jersey "7" with an empty
        // lastName gives "7 " followed by the full name.
        val lastName = playerObject.lastName.takeIfNotEmpty() ?: playerObject.name
        return "${player.jersey_number} $lastName"
    }

    companion object {
        /**
         * Statuses that are not in progress map directly and ignore the period. Only
         * START_DELAYED, DELAYED and LIVE consult it.
         */
        fun mapMatchStatus(status: matchStatus, id: statPeriodId?) = when (status) {
            matchStatus.POSTPONED -> MatchStatus.POSTPONED
            matchStatus.CLOSED, matchStatus.ENDED -> MatchStatus.FULL_TIME
            matchStatus.CANCELED, matchStatus.CANCELLED, matchStatus.ABANDONED -> MatchStatus.CANCELLED
            matchStatus.UNKNOWN__, matchStatus.UNDEFINED -> MatchStatus.UNKNOWN
            matchStatus.NOT_STARTED -> MatchStatus.NOT_STARTED
            // A running match is refined by its current period
            matchStatus.START_DELAYED, matchStatus.DELAYED, matchStatus.LIVE -> when (id) {
                // A running match that is still in its pre-match period is reported as not
                // started.
                statPeriodId.PRE_MATCH -> MatchStatus.NOT_STARTED
                statPeriodId.HALF_TIME -> MatchStatus.TIME_OUT
                statPeriodId.FIRST_HALF -> MatchStatus.FIRST_HALF
                statPeriodId.SECOND_HALF -> MatchStatus.SECOND_HALF
                // The break before extra time and the end of the second half before extra time are
                // both grouped with extra time.
                statPeriodId.EXTRA_TIME_HALF_TIME,
                statPeriodId.EXTRA_TIME_FIRST_HALF,
                statPeriodId.EXTRA_TIME_SECOND_HALF,
                statPeriodId.END_OF_SECOND_HALF_BEFORE_EXTRA_TIME -> MatchStatus.EXTRA_TIME
                // The pause between extra time and penalties already counts as the shootout.
                statPeriodId.PENALTY_SHOOTOUT,
                statPeriodId.END_OF_EXTRA_TIME_BEFORE_PENALTIES -> MatchStatus.PENALTY_SHOOTOUT
                statPeriodId.FULL_TIME -> MatchStatus.FULL_TIME
                // A null or unrecognized period leaves a running match as plain LIVE.
                statPeriodId.UNKNOWN__, null -> MatchStatus.LIVE
            }
        }
    }
}

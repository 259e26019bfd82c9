/*
 * Converts GraphQL team query results into the app's team models: team info, roster, seasons,
 * calendar matches and tournament player stats. Each public map method stands alone, and the class
 * keeps no state beyond the injected ResourceManager, which only mapStats uses for table titles.
 * Identifiers that are absent usually default to 0. Records missing required nested data are
 * dropped through mapNotNull rather than failing the whole list. Match status is worked out by
 * MatchCrossApiMapper.mapMatchStatus.
 */
package ru.pelrorex.modules.match.new_api.mapper

import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeFormatter
import javax.inject.Inject

import ru.pelrorex.graphql.match.GetTeamInfoQuery
import ru.pelrorex.graphql.match.GetTeamRosterQuery
import ru.pelrorex.graphql.match.GetTeamSeasonsQuery
import ru.pelrorex.graphql.match.GetTeamTournamentPlayersStatsQuery
import ru.pelrorex.graphql.match.fragment.CalendarMatch
import ru.pelrorex.graphql.match.fragment.CalendarMatchTeam
import ru.pelrorex.graphql.type.Position
import ru.pelrorex.graphql.type.statResult
import ru.pelrorex.modules.core.categories.Categories
import ru.pelrorex.modules.core.util.ResourceManager
import ru.pelrorex.modules.core.util.takeIfNotEmpty
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.api.model.team.Command
import ru.pelrorex.modules.match.api.model.team.TeamMatch
import ru.pelrorex.modules.match.api.model.team.TeamSeason
import ru.pelrorex.modules.match.api.model.team.stats.GoalkeepersAllStat
import ru.pelrorex.modules.match.api.model.team.stats.GoalkeepersItem
import ru.pelrorex.modules.match.api.model.team.stats.PlayersAllStat
import ru.pelrorex.modules.match.api.model.team.stats.PlayersItem
import ru.pelrorex.modules.match.api.model.team.stats.TeamStats
import ru.pelrorex.modules.match.legacy.api.model.Stadium
import ru.pelrorex.modules.match.legacy.api.model.team.TeamInfo
import ru.pelrorex.modules.match.legacy.api.model.team.TeamPlayer
import ru.pelrorex.modules.match.legacy.api.model.team.TeamRoster
import ru.pelrorex.modules.match.legacy.api.model.team.TeamType

class TeamCrossApiMapper @Inject constructor(
    private val resourceManager: ResourceManager
) {

    /**
     * Builds the team header. An absent sportsId or sportsTag becomes 0, a missing country gives
     * flag id 0 and a null flag name, and the sport is always football.
     */
    fun mapTeamInfo(team: GetTeamInfoQuery.Team): TeamInfo {
        val country = team.country.countryData.toFlag()

        return TeamInfo(
            id = team.ubersetzer.sportsId?.toLong() ?: 0,
            tagId = team.ubersetzer.sportsTag?.toLong() ?: 0,
            sportId = Categories.FOOTBALL.id,
            name = team.name,
            flagId = country?.id ?: 0,
            flagCountry = country?.name,
            bigLogo = team.logotype?.url,
            stadium = mapStadium(team.venue),
            type = TeamType.byValue(team.type)
        )
    }

    /**
     * Returns null when the team has no venue; the venue's sportsTag is the stadium id, defaulting
     * to 0.
     */
    private fun mapStadium(venue: GetTeamInfoQuery.Venue?): Stadium? {
        venue ?: return null
        return Stadium(
            venue.ubersetzer.sportsTag?.toLong() ?: 0,
            venue.name,
            null
        )
    }

    /**
     * Players lacking rosterData, career or player data are skipped. Every remaining player gets
     * an age computed against the same today value.
     */
    fun mapRoster(roster: GetTeamRosterQuery.Team): TeamRoster {
        val today = LocalDate.now()

        val players = roster.players.mapNotNull { player ->
            val rosterData = player?.rosterData ?: return@mapNotNull null
            val career = rosterData.career ?: return@mapNotNull null
            val playerData = career.player ?: return@mapNotNull null
            // The birth date is parsed with ISO_DATE, so a value like "1995-03-20" is expected;
            // LocalDate.parse throws on text it cannot parse.
            val birthday = LocalDate.parse(playerData.dateOfBirth, DateTimeFormatter.ISO_DATE)

            TeamPlayer().apply {
                setPlayerId(playerData.ubersetzer.sportsId?.toLong() ?: 0)
                tagId = playerData.ubersetzer.sportsTag?.toLong() ?: 0
                name = playerData.name
                amplua = playerData.fieldPosition.toAmpluaCode()
                // A height or weight of zero or less is shown as an empty string instead of "0".
                height = if (playerData.height > 0) playerData.height.toString() else ""
                weight = if (playerData.weight > 0) playerData.weight.toString() else ""
                // Age counts full years only, so a birthday one day short of the 25th anniversary
                // gives 24. A birth date in the future is clamped to 0.
                age = Period.between(birthday, today).years.coerceAtLeast(0).toString()
                photo = playerData.logotype?.url
                // An empty or non-numeric jersey number becomes 0.
                setPlayerNumber(career.jerseyNumber.takeIfNotEmpty()?.toIntOrNull() ?: 0)
                flags = playerData.playerCountries.toFlagsArray()
            }
        }

        // The roster's second list is always empty here.
        return TeamRoster(players, emptyList())
    }

    fun mapSeasons(seasons: GetTeamSeasonsQuery.Team): List<TeamSeason> {
        // A team with no season data yields an empty list.
        val teamSeasons = seasons.teamSeasons ?: return emptyList()

        return teamSeasons.mapNotNull { teamSeason ->
            val seasonsList = teamSeason?.seasons ?: return@mapNotNull null

            // A season entry is dropped when none of its tournaments survive mapSeasonTournaments.
            val tournaments = mapSeasonTournaments(seasonsList).takeIf { it.isNotEmpty() } ?: return@mapNotNull null
            // The year text doubles as id and start year, so "2021" gives 2021 for both; a
            // non-numeric year gives 0.
            val year = teamSeason.year.toIntOrNull() ?: 0

            TeamSeason(
                id = year,
                name = teamSeason.name,
                tournaments = tournaments,
                _startYear = year
            )
        }
    }

    /**
     * Null seasons and seasons without a sportsId are skipped; the sportsId becomes the tournament
     * id.
     */
    private fun mapSeasonTournaments(list: List<GetTeamSeasonsQuery.Season?>): List<TeamSeason.TeamSeasonTournament> {
        return list.mapNotNull { season ->
            season ?: return@mapNotNull null
            val sportsId = season.ubersetzer?.sportsId ?: return@mapNotNull null
            val tournament = season.tournament.tournamentShort

            return@mapNotNull TeamSeason.TeamSeasonTournament(
                id = sportsId.toLong(),
                name = tournament.buildTournamentName()
            )
        }
    }

    /**
     * A match is dropped if it has no sportsId or if either side lacks team data. A missing
     * tournament sportsId only defaults to 0.
     */
    fun mapMatches(teamTagId: Long, matches: List<CalendarMatch>?): List<TeamMatch> {
        matches ?: return emptyList()

        return matches.mapNotNull { match ->
            TeamMatch(
                id = match.ubersetzer.sportsId?.toLong() ?: return@mapNotNull null,
                tournamentId = match.season.tournament.tournamentShort.ubersetzer.sportsId?.toLong() ?: 0,
                tournamentName = match.season.tournament.tournamentShort.buildTournamentName(),
                statusId = MatchCrossApiMapper.mapMatchStatus(match.matchStatus, match.periodId).value,
                result = mapResult(teamTagId, match),
                time = match.scheduledAtStamp.toLong(),
                command1 = mapCommand(match.home?.calendarMatchTeam, match.hadPenalties) ?: return@mapNotNull null,
                command2 = mapCommand(match.away?.calendarMatchTeam, match.hadPenalties) ?: return@mapNotNull null
            )
        }
    }

    /**
     * Reports the result from the side whose sportsTag equals teamTagId, checking home before
     * away. With teamTagId 7 and home tag 7, the home side's result is used. If neither side
     * matches, or a tag is null, the result is "".
     */
    private fun mapResult(teamTagId: Long, match: CalendarMatch): String {
        val calendarMatchTeam = when (teamTagId) {
            match.home?.calendarMatchTeam?.team?.ubersetzer?.sportsTag?.toLong() -> match.home?.calendarMatchTeam

            match.away?.calendarMatchTeam?.team?.ubersetzer?.sportsTag?.toLong() -> match.away?.calendarMatchTeam

            else -> return ""
        }

        // WIN, DRAW and LOSE map to lowercase strings; an unknown or missing result maps to "".
        return when (calendarMatchTeam?.result) {
            statResult.WIN -> "win"
            statResult.DRAW -> "draw"
            statResult.LOSE -> "lose"
            statResult.UNKNOWN__, null -> ""
        }
    }

    /**
     * Returns null when the side or its team data is missing, which makes mapMatches drop the
     * whole match.
     */
    private fun mapCommand(team: CalendarMatchTeam?, hadPenalties: Boolean): Command? {
        team ?: return null
        val data = team.team ?: return null

        return Command(
            name = data.name,
            logo = data.logotype?.url,
            score = team.score,
            tagId = data.ubersetzer.sportsTag?.toLong() ?: 0,
            penalty = team.penaltyScore,
            penaltyWin = hadPenalties && team.result == statResult.WIN
        )
    }

    /**
     * A null season gives null stats.
     */
    fun mapStats(season: GetTeamTournamentPlayersStatsQuery.Season?): TeamStats? {
        season ?: return null
        // Keeps only entries with at least one match played and sorts them by matches played,
        // highest first. Then it splits them: the first list holds everyone not marked GOALKEEPER,
        // including entries with a null player, and the second holds goalkeepers.
        val items = season.statPlayers.items
            .filter { it.stat.matchesPlayed > 0 }
            .sortedByDescending { it.stat.matchesPlayed }
            .partition { it.player?.fieldPosition != Position.GOALKEEPER }

        // Entries without player data are dropped here, after the partition.
        val players = items.first.mapNotNull { item ->
            item.player?.let { player ->
                PlayersItem().apply {
                    setId(player.ubersetzer.sportsId ?: 0)
                    tagId = player.ubersetzer.sportsTag ?: 0
                    name = player.name
                    logo = player.logotype?.url
                    setAmplua(player.fieldPosition.toAmpluaCode())
                    setFlag(player.playerCountries.toFlags())
                    number = player.jerseyNumber ?: 0
                    matches = item.stat.matchesPlayed
                    goals = item.stat.goalsScored
                    goalPasses = item.stat.assists
                    // Goals plus assists; for example, 4 goals and 3 assists give 7.
                    goalAndPass = item.stat.goalsScored + item.stat.assists
                }
            }
        }

        // The match count comes from the team's season stats, while goals and assists are summed
        // over the outfield rows only.
        val playersAllStat = PlayersAllStat().apply {
            matches = season.stats?.MatchesPlayed ?: 0
            goals = players.sumOf { it.goals }
            goalPasses = players.sumOf { it.goalPasses }
        }

        val goalkeepers = items.second.mapNotNull { item ->
            item.player?.let { player ->
                GoalkeepersItem().apply {
                    setId(player.ubersetzer.sportsId ?: 0)
                    tagId = player.ubersetzer.sportsTag ?: 0
                    name = player.name
                    setLogo(player.logotype?.url)
                    setFlag(player.playerCountries.toFlags())
                    number = player.jerseyNumber ?: 0
                    matches = item.stat.matchesPlayed
                    concededGoals = item.stat.goalsConceded
                    whitewashMatch = item.stat.cleanSheet
                }
            }
        }

        // Matches and conceded goals come from the team's season stats, while clean sheets are
        // summed over the listed goalkeepers.
        val goalkeepersAllStat = GoalkeepersAllStat().apply {
            matches = season.stats?.MatchesPlayed ?: 0
            concededGoals = season.stats?.GoalsConceded ?: 0
            whitewashMatch = goalkeepers.sumOf { it.whitewashMatch }
        }

        // The table titles are read from string resources through ResourceManager.
        return TeamStats().apply {
            playersTableName = resourceManager.getString(R.string.field_players)
            goalkeepersTableName = resourceManager.getString(R.string.goalkeepers)
            setPlayers(players)
            setPlayersAllStat(playersAllStat)
            setGoalkeepers(goalkeepers)
            setGoalkeepersAllStat(goalkeepersAllStat)
        }
    }
}

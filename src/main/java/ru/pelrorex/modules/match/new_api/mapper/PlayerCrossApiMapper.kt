/*
 * Maps player GraphQL query results into app models: profile info with current-season totals, a
 * two-level season/tournament selector list, and per-match stats with season totals. mapPlayerInfo
 * passes its totals to mapStat. That function picks the extra stat entry whose season id equals
 * the current club's home tournament's current season id. mapSeasonStats finds the player in each
 * match's home or away lineup through findPlayerAndTeam and findPlayer, drops matches where the
 * player is absent, then sums the kept matches. The class keeps no state, so its methods can be
 * called in any order.
 */
package ru.pelrorex.modules.match.new_api.mapper

import javax.inject.Inject
import ru.pelrorex.graphql.match.GetExtraPlayerInfoQuery
import ru.pelrorex.graphql.match.GetPlayerInfoQuery
import ru.pelrorex.graphql.match.GetPlayerSeasonMatchesQuery
import ru.pelrorex.graphql.match.GetPlayerStatSeasonsQuery
import ru.pelrorex.graphql.match.fragment.PlayerSeasonStatTeam
import ru.pelrorex.modules.core.ui.view.assist.Selector
import ru.pelrorex.modules.match.api.model.player.PlayerInfo
import ru.pelrorex.modules.match.api.model.player.PlayerStat

class PlayerCrossApiMapper @Inject constructor() {

    /**
     * A null extra makes every total 0. Height and weight of zero or less become null, and age is
     * always null. teams is null when the current club has no logo url.
     */
    fun mapPlayerInfo(player: GetPlayerInfoQuery.Player, extra: GetExtraPlayerInfoQuery.Player?): PlayerInfo {
        val teamLogoUrl = player.currentClub?.logotype?.url

        return PlayerInfo(
            teamId = player.ubersetzer.sportsId?.toLong() ?: 0,
            teamTag = player.ubersetzer.sportsTag?.toLong() ?: 0,
            competitionId = 208,
            position = player.fieldPosition.toAmpluaCode(),
            name = player.name,
            birthday = player.dateOfBirth,
            age = null,
            height = player.height.takeIf { it > 0 }?.toString(),
            weight = player.weight.takeIf { it > 0 }?.toString(),
            logoUrl = player.logotype?.url,
            citizenships =  player.playerCountries.toFlags(),
            teams = teamLogoUrl?.let { PlayerInfo.Teams(listOf(PlayerInfo.Team(logoUrl = it))) },
            stat = mapStat(player, extra)
        )
    }

    /**
     * find returns the first match. If the club chain yields a null season id, an entry whose own
     * season id is null also compares equal.
     */
    private fun mapStat(player: GetPlayerInfoQuery.Player, extra: GetExtraPlayerInfoQuery.Player?): PlayerInfo.Stat {
        // Статистика игрока за текущий сезон домашнего турнира его клуба
        val stat = extra?.stat?.find { it?.season?.id == player.currentClub?.homeTournament?.currentSeason?.id }

        return PlayerInfo.Stat(
            gamesSum = stat?.matchesPlayed ?: 0,
            goalsSum = stat?.goalsScored ?: 0,
            assistsSum = stat?.assists ?: 0
        )
    }

    /**
     * mutableMapOf keeps first-seen order, so outer ids are insertion indexes. They no longer
     * follow position after sorting. Example: "2022/23" then "2023/24" get ids 0 and 1, and the
     * result lists "2023/24" (id 1) first. Sorting compares names as strings.
     */
    fun mapStatSeasons(items: List<GetPlayerStatSeasonsQuery.Item?>): List<Pair<Selector.Item, List<Selector.Item>>> {

        // Создаю группировку по каждоми названию сезона
        val seasons = mutableMapOf<String, MutableList<Selector.Item>>()
        // Null items are skipped.
        items.filterNotNull().forEach { item ->
            // Для одного сезона может быть несколько турниров
            item.items.forEach { season ->
                val s = season.season.shortName
                // Each inner item's id is the hash of this name, and season.season is attached as
                // the item's payload.
                val tournamentName = item.tournament.tournamentShort.buildTournamentName()

                // Группировка по селекторам. Это селектор в не селекторе (матрёшка)
                seasons.getOrPut(s) { mutableListOf() }.add(Selector.Item(
                    tournamentName.hashCode().toLong(),
                    tournamentName,
                    season.season
                ))
            }
        }

        val result = LinkedHashMap<Selector.Item, List<Selector.Item>>()
        seasons.entries.forEachIndexed { i, (name, items) ->
            result[Selector.Item(i.toLong(), name)] = items
        }

        // Сезоны сортируются по названию по убыванию
        return result.toList().sortedByDescending { (k, _) -> k.name }
    }

    /**
     * matchesCount counts only matches where the player was found in a lineup. Null stat fields
     * stay null per match but count as 0 in totals. matchId uses sportsId, while team ids use
     * sportsTag.
     */
    fun mapSeasonStats(player: GetPlayerSeasonMatchesQuery.Player): PlayerStat {
        val stats = player.seasonList.matches.map { match ->
            // Так как в матче игрок может оказаться и в домашней команде и в гостевой, то ищем нужную
            player.id
                .let { findPlayerAndTeam(it, match.home?.playerSeasonStatTeam, match.away?.playerSeasonStatTeam) }
                ?.let { (team, stat) ->
                    PlayerStat.Match(
                        matchId = match.ubersetzer.sportsId?.toLong(),
                        startTime = match.scheduledAtStamp.toLong(),

                        firstTeamName = match.home?.playerSeasonStatTeam?.team?.name,
                        firstTeamScore = match.home?.playerSeasonStatTeam?.score,
                        firstTeamId = match.home?.playerSeasonStatTeam?.team?.ubersetzer?.sportsTag?.toLong(),

                        secondTeamName = match.away?.playerSeasonStatTeam?.team?.name,
                        secondTeamScore = match.away?.playerSeasonStatTeam?.score,
                        secondTeamId = match.away?.playerSeasonStatTeam?.team?.ubersetzer?.sportsTag?.toLong(),

                        playerTeamId = team.team?.ubersetzer?.sportsTag?.toLong(),

                        minutes = stat.stat?.minutesPlayed,
                        goals = stat.stat?.goalsScored,
                        goalPasses = stat.stat?.assists,
                        yellowCards = stat.stat?.yellowCards,
                        redCards = stat.stat?.redCards
                    )
                }
        }.filterNotNull()

        // Example: two kept matches with minutes 90 and null give matchesCount 2 and minutesPlayed
        // 90. goalsInEnd is the sum of goalPasses, which come from assists.
        val stat = PlayerStat.Stat(
            matchesCount = stats.size ,
            minutesPlayed = stats.sumOf { it.minutes ?: 0 },
            goals = stats.sumOf { it.goals ?: 0 },
            goalsInEnd = stats.sumOf { it.goalPasses ?: 0 },

            // Карточки
            yellowCards = stats.sumOf { it.yellowCards ?: 0 },
            redCards = stats.sumOf { it.redCards ?: 0 }
        )

        return PlayerStat(
            stats = stats,
            stat = stat
        )
    }

    /**
     * Поиск нужной статистики для игрока из тима. GraphQL
     */
    private fun findPlayerAndTeam(id: String, home: PlayerSeasonStatTeam?, away: PlayerSeasonStatTeam?): Pair<PlayerSeasonStatTeam, PlayerSeasonStatTeam.Lineup>? {
        // Home is checked first, so a player listed in both lineups is credited to home. The !!
        // holds because findPlayer returns non-null only for a non-null team.
        findPlayer(id, home)?.let { return home!! to it }
        findPlayer(id, away)?.let { return away!! to it }
        return null
    }

    private fun findPlayer(id: String, team: PlayerSeasonStatTeam?): PlayerSeasonStatTeam.Lineup? {
        // Safe calls skip null lineup entries and null players. The first entry with an equal id
        // wins.
        return team?.lineup?.firstOrNull { it?.player?.id == id }
    }
}

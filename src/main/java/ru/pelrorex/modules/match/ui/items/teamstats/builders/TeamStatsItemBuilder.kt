/*
 * Turns a team's stats model into the flat list of display items for the team stats screen, shaped
 * by sport category. The injected builder creates an inner Impl per call that holds the category
 * id, so every helper can branch on it without passing it around. The build method fixes the
 * order: the top three players, a players table with its header and summary, a goalkeeper block
 * for football and hockey only, then a footer. Labels come from string resources, and numbers are
 * formatted or converted to text here.
 */
package ru.pelrorex.modules.match.ui.items.teamstats.builders

import android.annotation.SuppressLint
import java.text.DecimalFormat
import javax.inject.Inject
import ru.pelrorex.modules.core.categories.Categories
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.FlagHelper
import ru.pelrorex.modules.core.util.ResourceManager
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.api.model.team.stats.GoalkeepersAllStat
import ru.pelrorex.modules.match.api.model.team.stats.GoalkeepersItem
import ru.pelrorex.modules.match.api.model.team.stats.PlayersAllStat
import ru.pelrorex.modules.match.api.model.team.stats.PlayersItem
import ru.pelrorex.modules.match.api.model.team.stats.TeamStats
import ru.pelrorex.modules.match.ui.items.teamstats.TeamStatsBasketballHeaderItem
import ru.pelrorex.modules.match.ui.items.teamstats.TeamStatsBasketballPlayerItem
import ru.pelrorex.modules.match.ui.items.teamstats.TeamStatsFootballHeaderItem
import ru.pelrorex.modules.match.ui.items.teamstats.TeamStatsFootballPlayerItem
import ru.pelrorex.modules.match.ui.items.teamstats.TeamStatsFooterItem
import ru.pelrorex.modules.match.ui.items.teamstats.TeamStatsGkHeaderItem
import ru.pelrorex.modules.match.ui.items.teamstats.TeamStatsGkItem
import ru.pelrorex.modules.match.ui.items.teamstats.TeamStatsHeaderItem
import ru.pelrorex.modules.match.ui.items.teamstats.TeamStatsHockeyHeaderItem
import ru.pelrorex.modules.match.ui.items.teamstats.TeamStatsHockeyPlayerItem
import ru.pelrorex.modules.match.ui.items.teamstats.TeamStatsMvpPlayerItem
import ru.pelrorex.modules.match.ui.items.teamstats.TeamStatsSectionItem
import ru.pelrorex.modules.match.ui.items.teamstats.TeamStatsSummaryItem

class TeamStatsItemBuilder @Inject constructor(private val rm: ResourceManager, private val flagHelper: FlagHelper) {

    /**
     * A fresh Impl per call keeps the category confined to this one build, and the builder itself
     * holds no per-call state.
     */
    fun build(categoryId: Long, stats: TeamStats) = Impl(categoryId).build(stats)

    private inner class Impl(private val categoryId: Long) {

        // The order of appends is the order shown on screen. A category other than football,
        // hockey or basketball still gets unsorted MVP rows, a generic header, basketball-style
        // player rows, an all-null summary and a footer with null text.
        fun build(stats: TeamStats): List<Item> {
            val items = ArrayList<Item>()

            items.addAll(buildMvpList(stats.players))

            // Only football and hockey show a section title above the players table; basketball
            // goes straight to its header.
            if (categoryId == Categories.FOOTBALL.id || categoryId == Categories.HOCKEY.id) {
                items.add(buildSectionItem(stats.playersTableName))
            }

            items.add(buildPlayersHeader(stats.playersTableName))

            // The players table is ordered by matches played, most first; sortedByDescending is
            // stable, so ties keep the input order.
            val sortedPlayers = stats.players.sortedByDescending { it.matches }

            when {
                categoryId == Categories.FOOTBALL.id -> items.addAll(buildFootballPlayersList(sortedPlayers))
                categoryId == Categories.HOCKEY.id -> items.addAll(buildHockeyPlayersList(sortedPlayers))
                else -> items.addAll(buildBasketballPlayersList(sortedPlayers))
            }

            // Basketball has no players summary row.
            if (categoryId != Categories.BASKETBALL.id) {
                items.add(buildSummaryItem(stats.playersAllStat))
            }

            // Goalkeepers get their own section title, column header, rows and totals row, again
            // for football and hockey only.
            if (categoryId == Categories.FOOTBALL.id || categoryId == Categories.HOCKEY.id) {
                items.add(buildSectionItem(stats.goalkeepersTableName))
                items.add(buildGkSectionItem())
                items.addAll(buildGkPlayersList(stats.goalkeepers))
                items.add(buildGkSummaryItem(stats.goalkeepersAllStat))
            }

            items.add(buildFooter())

            return items
        }

        private fun buildMvpList(players: List<PlayersItem>): List<TeamStatsMvpPlayerItem> {
            // Basketball MVP rows use a separate layout; all other categories share the default
            // one.
            val type = when (categoryId) {
                Categories.BASKETBALL.id -> TeamStatsMvpPlayerItem.VIEW_TYPE_BASKETBALL
                else -> TeamStatsMvpPlayerItem.VIEW_TYPE
            }

            // MVPs rank by goals plus passes in football and hockey and by average points in
            // basketball; other categories keep the input order, so their first three players are
            // taken as they come.
            val list = when (categoryId) {
                Categories.FOOTBALL.id,
                Categories.HOCKEY.id -> players.sortedByDescending { it.goalAndPass }
                Categories.BASKETBALL.id -> players.sortedByDescending { it.pointsAvg }
                else -> players
            }

            // Fewer than three players yields that many rows, and an empty list yields none. Each
            // score is printed with at most one decimal using the default locale's symbols, so 7.0
            // shows as 7 and 3.14 as 3.1.
            return list.take(3)
                .map { item ->
                    TeamStatsMvpPlayerItem(
                        type,
                        item.tagId.toLong(),
                        item.logo,
                        item.name,
                        getStatsLabel(),
                        DecimalFormat("#.#").format(getScore(item)),
                        flagHelper.toFlagIdsList(item.flags)
                    )
                }
        }

        private fun buildSectionItem(name: String): Item = TeamStatsSectionItem(name)

        private fun buildPlayersHeader(tableName: String): Item {
            return when {
                categoryId == Categories.FOOTBALL.id -> TeamStatsFootballHeaderItem(tableName)
                categoryId == Categories.HOCKEY.id -> TeamStatsHockeyHeaderItem(tableName)
                categoryId == Categories.BASKETBALL.id -> TeamStatsBasketballHeaderItem(tableName)
                else -> TeamStatsHeaderItem(tableName)
            }
        }

        // Football rows pass the name through toString and also carry the goals-plus-passes total.
        private fun buildFootballPlayersList(list: List<PlayersItem>) = list.map {
            TeamStatsFootballPlayerItem(
                it.tagId.toLong(),
                it.number,
                it.name.toString(),
                flagHelper.toFlagIds(it.flags.toTypedArray()),
                it.matches,
                it.goals,
                it.goalPasses,
                it.goalAndPass
            )
        }

        private fun buildHockeyPlayersList(list: List<PlayersItem>) = list.map {
            TeamStatsHockeyPlayerItem(
                it.tagId.toLong(),
                it.number,
                it.name,
                flagHelper.toFlagIds(it.flags.toTypedArray()),
                it.matches,
                it.goals,
                it.goalPasses
            )
        }

        // Basketball rows turn totals into per-match averages, and coerceAtLeast(1) keeps zero
        // matches from dividing by zero. Only the first average converts goals to float before
        // dividing, so 25 goals over 10 matches gives 2.5.
        private fun buildBasketballPlayersList(list: List<PlayersItem>) = list.map {
            TeamStatsBasketballPlayerItem(
                it.tagId.toLong(),
                it.number,
                it.name,
                flagHelper.toFlagIds(it.flags.toTypedArray()),
                it.matches,
                it.goals.toFloat() / it.matches.coerceAtLeast(1),
                it.goals,
                it.goalPasses / it.matches.coerceAtLeast(1),
                it.rebounds / it.matches.coerceAtLeast(1)
            )
        }

        @SuppressLint("DefaultLocale")
        private fun buildSummaryItem(stat: PlayersAllStat) = when {
            categoryId == Categories.FOOTBALL.id || categoryId == Categories.HOCKEY.id -> TeamStatsSummaryItem(
                matches = stat.matches.toString(),
                stat1Label = rm.getString(R.string.label_team_stats_goals),
                stat1 = stat.goals.toString(),
                stat2Label = rm.getString(R.string.label_team_stats_passes),
                stat2 = stat.goalPasses.toString()
            )

            else -> TeamStatsSummaryItem()
        }

        private fun buildGkSectionItem(): Item = TeamStatsGkHeaderItem()

        // Goalkeeper rows keep the input order, unlike the field players.
        private fun buildGkPlayersList(list: List<GoalkeepersItem>) = list.map {
            TeamStatsGkItem(
                it.tagId.toLong(),
                it.number,
                it.name,
                flagHelper.toFlagIds(it.flags.toTypedArray()),
                it.matches,
                it.whitewashMatch,
                it.concededGoals
            )
        }

        // Unlike the players totals, this row also sets the matches caption.
        private fun buildGkSummaryItem(stat: GoalkeepersAllStat): Item {
            return TeamStatsSummaryItem(
                matchesLabel = rm.getString(R.string.label_team_stats_matches),
                matches = stat.matches.toString(),
                stat1Label = rm.getString(R.string.label_team_stats_whitewhash_matches),
                stat1 = stat.whitewashMatch.toString(),
                stat2Label = rm.getString(R.string.label_team_stats_conceded_goals),
                stat2 = stat.concededGoals.toString()
            )
        }

        // A category with no footer string still gets a footer item, with null text, rather than
        // no footer.
        private fun buildFooter(): Item {
            val footerText = when {
                categoryId == Categories.FOOTBALL.id -> rm.getString(R.string.label_team_stats_football_footer)
                categoryId == Categories.HOCKEY.id -> rm.getString(R.string.label_team_stats_hockey_footer)
                categoryId == Categories.BASKETBALL.id -> rm.getString(R.string.label_team_stats_basketball_footer)
                else -> null
            }
            return TeamStatsFooterItem(footerText)
        }

        // This is the caption under each MVP score and names the figure getScore returns for the
        // same category.
        private fun getStatsLabel(): String = when (categoryId) {
            Categories.FOOTBALL.id -> rm.getString(R.string.label_goal_passes)
            Categories.HOCKEY.id -> rm.getString(R.string.label_points)
            Categories.BASKETBALL.id -> rm.getString(R.string.label_points_avg)
            else -> rm.getString(R.string.label_points)
        }

        // This is the score shown for each MVP and matches the sort key used in buildMvpList;
        // other categories show 0.
        private fun getScore(item: PlayersItem) = when (categoryId) {
            Categories.FOOTBALL.id,
            Categories.HOCKEY.id -> item.goalAndPass.toDouble()
            Categories.BASKETBALL.id -> item.pointsAvg
            else -> 0.0
        }
    }
}

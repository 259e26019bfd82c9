/*
 * Turns a player's career data into the ordered rows a career table adapter shows: a column
 * header, one row per season, an optional totals row and a legend. The sport id picks the row
 * type, the header columns and the legend, and for hockey a goalkeeper position switches header,
 * totals and legend to the goalkeeper set. Header and totals rows are PlayerSectionItem instances
 * whose view type ties them to the same sport's section delegate, so their column lists must line
 * up. Colors are resolved once from the injected context when the builder is created.
 */
package ru.pelrorex.modules.match.ui.items.player

import android.content.Context
import androidx.core.content.ContextCompat
import javax.inject.Inject
import ru.pelrorex.modules.core.categories.Categories
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.api.model.player.PlayerCareer
import ru.pelrorex.modules.match.api.model.player.PlayerInfo
import ru.pelrorex.modules.match.legacy.entities.Amplua
import ru.pelrorex.modules.match.ui.adapters.delegates.player.career.BasketballCareerSectionAdapterDelegate
import ru.pelrorex.modules.match.ui.adapters.delegates.player.career.FootballCareerSectionAdapterDelegate
import ru.pelrorex.modules.match.ui.adapters.delegates.player.career.HockeyCareerSectionAdapterDelegate
import ru.pelrorex.modules.match.ui.items.player.career.BasketballCareerItem
import ru.pelrorex.modules.match.ui.items.player.career.FootballCareerItem
import ru.pelrorex.modules.match.ui.items.player.career.HockeyCareerItem

class PlayerCareerBuilder @Inject constructor(private val context: Context) {
    /**
     * These colors are read once into ints, so a theme or configuration change after construction
     * does not reach this instance.
     */
    private val headerBackgroundColor: Int = ContextCompat.getColor(context, R.color.table_section_header)
    private val headerTextColor: Int = ContextCompat.getColor(context, R.color.text_secondary_sv)

    private val totalBackgroundColor: Int = ContextCompat.getColor(context, R.color.table_section_total)
    private val totalTextColor: Int = ContextCompat.getColor(context, R.color.text_primary_sv)

    /**
     * Rows come out as header, seasons in their given order, total, then legend. With no seasons
     * the list is empty, so no header, total or legend is shown even when a total exists.
     */
    fun build(career: PlayerCareer, info: PlayerInfo): List<Item> {
        val items: MutableList<Item> = mutableListOf()

        val stats = career.seasons
        if (stats.isEmpty()) return items

        // A missing amplua, or one Amplua.isGoalKeeper rejects, gives the outfield view. Only the
        // hockey branches below read this flag.
        val goalKeeperView = info.amplua?.toInt()?.let { Amplua.isGoalKeeper(it) } ?: false
        val (header, legend) = buildHeaderAndLegend(info.sportId, goalKeeperView)
        // The pair's header is nullable in its type, but every branch of buildHeaderAndLegend
        // builds one, so a header is always added here.
        header?.let(items::add)

        stats
            .mapNotNull { stat -> buildSeasonItem(stat, info, goalKeeperView) }
            .let(items::addAll)

        // The totals row comes only from playersAllStat. When that is null, or the sport is
        // basketball, the table has no total row.
        career.playersAllStat
            ?.let { buildTotal(it, info.sportId, goalKeeperView) }
            ?.let(items::add)

        legend?.let(items::add)

        return items
    }


    /**
     * Every nullable stat falls back to 0, 0f or an empty string, so a season with missing fields
     * still renders. Hockey rows carry both skater and goalkeeper numbers together with the
     * isGoalkeeper flag. A sport id other than hockey, football or basketball throws
     * IllegalStateException, which aborts build for that player, although buildHeaderAndLegend
     * falls back to football for the same id.
     */
    private fun buildSeasonItem(stat: PlayerCareer.SeasonStat, info: PlayerInfo, goalKeeper: Boolean): Item {
        return when (info.sportId) {
            Categories.HOCKEY.id ->
                HockeyCareerItem(
                    teamTagId = stat.teamTagId ?: 0,
                    teamLogo = stat.teamLogo ?: "",
                    teamName = stat.teamName ?: "",
                    tournamentName = stat.tournamentName ?: "",
                    seasonName = stat.name ?: "",
                    matches = stat.matches ?: 0,
                    goals = stat.goals ?: 0,
                    goalPasses = stat.goalPasses ?: 0,
                    goalAndPasses = stat.goalAndPass ?: 0,
                    plusminus = stat.plusminus ?: 0,
                    savesPercent = stat.savesPercent ?: "",
                    whitewashMatch = stat.whitewashMatch ?: 0,
                    isGoalkeeper = goalKeeper
                )

            Categories.FOOTBALL.id ->
                FootballCareerItem(
                    teamTagId = stat.teamTagId ?: 0,
                    teamLogo = stat.teamLogo ?: "",
                    teamName = stat.teamName ?: "",
                    tournamentName = stat.tournamentName ?: "",
                    seasonName = stat.name ?: "",
                    matches = stat.matches ?: 0,
                    goals = stat.goals ?: 0,
                    goalPasses = stat.goalPasses ?: 0,
                    goalAndPass = stat.goalAndPass ?: 0,
                    yellowCards = stat.yellowCards ?: 0,
                    redCards = stat.redCards ?: 0
                )

            Categories.BASKETBALL.id ->
                BasketballCareerItem(
                    teamTagId = stat.teamTagId ?: 0,
                    teamLogo = stat.teamLogo ?: "",
                    teamName = stat.teamName ?: "",
                    tournamentName = stat.tournamentName ?: "",
                    seasonName = stat.name ?: "",
                    matches = stat.matches ?: 0,
                    averageGoals = stat.averageGoals ?: 0f,
                    averageRebounds = stat.averageRebounds ?: 0f,
                    averageGoalPasses = stat.averageGoalPasses ?: 0f
                )

            else -> throw IllegalStateException("Unknown player career sportId: ${info.sportId}")
        }
    }

    private fun buildHeaderAndLegend(
        sportId: Long,
        goalKeeper: Boolean
    ): Pair<PlayerSectionItem?, PlayerLegendItem?> {
        // Any sport id other than hockey or basketball gets the football header and legend,
        // including ids that buildSeasonItem rejects.
        return when (sportId) {
            Categories.HOCKEY.id ->
                if (goalKeeper) {
                    headerGoalKeeper() to legendGoalKeeper()
                } else {
                    headerHockey() to legendHockey()
                }

            Categories.BASKETBALL.id ->
                headerBasketball() to legendBasketball()

            else ->
                headerFootball() to legendFootball()
        }
    }

    /**
     * Only hockey (skater or goalkeeper) and football produce a totals row. Basketball and any
     * other sport return null, which build skips.
     */
    private fun buildTotal(
        stat: PlayerCareer.PlayersAllStat,
        sportId: Long,
        goalKeeper: Boolean
    ): Item? {
        return when (sportId) {
            Categories.HOCKEY.id ->
                if (goalKeeper) {
                    totalGoalKeeper(stat)
                } else {
                    totalHockey(stat)
                }

            Categories.FOOTBALL.id ->
                totalFootball(stat)

            Categories.BASKETBALL.id -> null
            else -> null
        }
    }

    /**
     * The six hockey columns are season, games, goals, assists, goals plus assists and plus-minus.
     * totalHockey fills the same six slots, putting the "total" label in the season column.
     */
    private fun headerHockey() = PlayerSectionItem(
        backgroundColor = headerBackgroundColor,
        textColor = headerTextColor,
        viewType = HockeyCareerSectionAdapterDelegate.VIEW_TYPE,
        stats = listOf(
            context.getString(R.string.season),
            context.getString(R.string.column_games),
            context.getString(R.string.column_goals_scored),
            context.getString(R.string.column_assists),
            context.getString(R.string.column_goals_assist),
            context.getString(R.string.column_plus_minus)
        )
    )

    /**
     * The goalkeeper header has four columns, matching the four values totalGoalKeeper produces:
     * the label, matches, savesPercent and whitewashMatch.
     */
    private fun headerGoalKeeper() = PlayerSectionItem(
        backgroundColor = headerBackgroundColor,
        textColor = headerTextColor,
        viewType = HockeyCareerSectionAdapterDelegate.VIEW_TYPE,
        stats = listOf(
            context.getString(R.string.season),
            context.getString(R.string.column_games),
            context.getString(R.string.column_strikes_percent),
            context.getString(R.string.column_whitewash_match)
        )
    )

    /**
     * The basketball header opens with a team column instead of season and has five columns. No
     * basketball totals row exists to match it.
     */
    private fun headerBasketball() = PlayerSectionItem(
        backgroundColor = headerBackgroundColor,
        textColor = headerTextColor,
        viewType = BasketballCareerSectionAdapterDelegate.VIEW_TYPE,
        stats = listOf(
            context.getString(R.string.team),
            context.getString(R.string.column_matches_basketball),
            context.getString(R.string.abbreviation_points),
            context.getString(R.string.abbreviation_new_rebounds),
            context.getString(R.string.abbreviation_new_passes)
        )
    )

    /**
     * Seven football columns, mirrored by totalFootball's label plus six values in the same order.
     */
    private fun headerFootball() = PlayerSectionItem(
        backgroundColor = headerBackgroundColor,
        textColor = headerTextColor,
        viewType = FootballCareerSectionAdapterDelegate.VIEW_TYPE,
        stats = listOf(
            context.getString(R.string.season),
            context.getString(R.string.column_games),
            context.getString(R.string.column_goals_scored),
            context.getString(R.string.column_assists),
            context.getString(R.string.column_goals_assist),
            context.getString(R.string.column_yellow_cards),
            context.getString(R.string.column_red_cards)
        )
    )

    /**
     * Each value is turned into its string form with a template, in the same order as the header
     * columns.
     */
    private fun totalHockey(stat: PlayerCareer.PlayersAllStat) = PlayerSectionItem(
        backgroundColor = totalBackgroundColor,
        textColor = totalTextColor,
        viewType = HockeyCareerSectionAdapterDelegate.VIEW_TYPE,
        stats = listOf(
            context.getString(R.string.column_total),
            "${stat.matches}",
            "${stat.goals}",
            "${stat.goalPasses}",
            "${stat.goalAndPass}",
            "${stat.plusminus}"
        )
    )

    /**
     * A missing savesPercent becomes an empty cell. The other slots hold the string form of each
     * value.
     */
    private fun totalGoalKeeper(stat: PlayerCareer.PlayersAllStat) = PlayerSectionItem(
        backgroundColor = totalBackgroundColor,
        textColor = totalTextColor,
        viewType = HockeyCareerSectionAdapterDelegate.VIEW_TYPE,
        stats = listOf(
            context.getString(R.string.column_total),
            "${stat.matches}",
            stat.savesPercent ?: "",
            "${stat.whitewashMatch}"
        )
    )

    private fun totalFootball(stat: PlayerCareer.PlayersAllStat) = PlayerSectionItem(
        backgroundColor = totalBackgroundColor,
        textColor = totalTextColor,
        viewType = FootballCareerSectionAdapterDelegate.VIEW_TYPE,
        stats = listOf(
            context.getString(R.string.column_total),
            "${stat.matches}",
            "${stat.goals}",
            "${stat.goalPasses}",
            "${stat.goalAndPass}",
            "${stat.yellowCards}",
            "${stat.redCards}"
        )
    )

    /**
     * The goalkeeper and basketball legends pass one string id. The hockey and football legends
     * pass two.
     */
    private fun legendGoalKeeper() = PlayerLegendItem(R.string.legend_player_career_hockey_goalkeeper)

    private fun legendHockey() = PlayerLegendItem(
        R.string.legend_player_career_hockey,
        R.string.legend_player_career_hockey_full
    )

    private fun legendBasketball() = PlayerLegendItem(R.string.legend_player_career_basketball)

    private fun legendFootball() = PlayerLegendItem(
        R.string.legend_player_career_football,
        R.string.legend_player_career_football_full
    )
}

/*
 * Builds football career table rows from the PlayerCareerNew model, with one row per team. For a
 * non-empty team list the output is always the header, the team rows in input order, the totals
 * row and the legend. An empty team list gives no rows at all. Header and totals share the
 * football section view type and seven matching columns, and colors are read once at construction.
 */
package ru.pelrorex.modules.match.ui.items.player

import android.content.Context
import androidx.core.content.ContextCompat
import javax.inject.Inject
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.new_api.model.PlayerCareerNew
import ru.pelrorex.modules.match.ui.adapters.delegates.player.career.FootballCareerSectionAdapterDelegate

class PlayerCareerNewBuilder @Inject constructor(private val context: Context) {
    private val headerBackgroundColor: Int = ContextCompat.getColor(context, R.color.table_section_header)
    private val headerTextColor: Int = ContextCompat.getColor(context, R.color.text_secondary_sv)

    private val totalBackgroundColor: Int = ContextCompat.getColor(context, R.color.table_section_total)
    private val totalTextColor: Int = ContextCompat.getColor(context, R.color.text_primary_sv)

    fun build(career: PlayerCareerNew): List<Item> {
        if (career.teams.isEmpty()) return emptyList()
        return mutableListOf<Item>().apply {

            add(buildHeader())
            addAll(career.teams.map(::buildTeamItem))
            add(buildTotal(career.totalStat))
            add(buildLegend())
        }
    }

    /**
     * A missing tag id becomes 0. Start and end years are taken from each date's year and stay
     * null when that date is absent.
     */
    private fun buildTeamItem(team: PlayerCareerNew.Team): Item =
        FootballCareerNewItem(
            teamTagId = team.tagId ?: 0,
            teamLogo = team.logo,
            teamName = team.name,
            matches = team.stat.matchesPlayed,
            goals = team.stat.goalsScored,
            goalPasses = team.stat.assists,
            goalAndPass = team.stat.goalsAndPass,
            yellowCards = team.stat.yellowCards,
            redCards = team.stat.redCards,
            startYear = team.startDate?.year,
            endYear = team.endDate?.year
        )


    /**
     * Rows here are per team, so the first column is team rather than the season column the
     * PlayerCareerBuilder football header uses.
     */
    private fun buildHeader(): Item = PlayerSectionItem(
        viewType = FootballCareerSectionAdapterDelegate.VIEW_TYPE,
        backgroundColor = headerBackgroundColor,
        textColor = headerTextColor,
        stats = listOf(
            context.getString(R.string.team),
            context.getString(R.string.column_games),
            context.getString(R.string.column_goals_scored),
            context.getString(R.string.column_assists),
            context.getString(R.string.column_goals_assist),
            context.getString(R.string.column_yellow_cards),
            context.getString(R.string.column_red_cards)
        )
    )

    private fun buildLegend(): Item = PlayerLegendItem(
        R.string.legend_player_career_football,
        R.string.legend_player_career_football_full
    )

    /**
     * totalStat is always written as the totals row. Each value is shown as its string form under
     * the matching header column.
     */
    private fun buildTotal(stat: PlayerCareerNew.Stat): Item = PlayerSectionItem(
        viewType = FootballCareerSectionAdapterDelegate.VIEW_TYPE,
        backgroundColor = totalBackgroundColor,
        textColor = totalTextColor,
        stats = listOf(
            context.getString(R.string.column_total),
            "${stat.matchesPlayed}",
            "${stat.goalsScored}",
            "${stat.assists}",
            "${stat.goalsAndPass}",
            "${stat.yellowCards}",
            "${stat.redCards}"
        )
    )
}

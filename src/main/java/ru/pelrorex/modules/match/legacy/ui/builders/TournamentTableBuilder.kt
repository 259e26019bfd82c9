/*
 * Turns a TournamentTable into a flat list of UI items for a standings screen: header rows, one
 * row per team with its stats formatted as strings, and a closing legend. build runs on the
 * Default dispatcher and chooses one of three layouts: sections by conference, sections by group,
 * or a single ungrouped section. The sport and the screen width choose which header and legend
 * string arrays are used and which stat columns each row gets. Header cells and row values must
 * line up, so getHeaderResId and getStatValues branch the same way.
 */
package ru.pelrorex.modules.match.legacy.ui.builders

import android.content.res.Resources
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.pelrorex.modules.core.categories.Categories
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.api.model.tournament.TournamentTable
import ru.pelrorex.modules.match.legacy.ui.items.LegacyLegendItem
import ru.pelrorex.modules.match.legacy.ui.items.table.TournamentHeaderItem
import ru.pelrorex.modules.match.legacy.ui.items.table.TournamentTeamItem
import ru.pelrorex.modules.utils.text.FloatUtils

class TournamentTableBuilder @Inject constructor(
        private val legendBuilder: LegendBuilder,
        private val res: Resources) {

    /**
     * An empty command list returns an empty list, with no header or legend. Only the first team's
     * groupName is checked: if it is null or empty, every team goes under one header; otherwise
     * teams are grouped by groupName.
     */
    suspend fun build(table: TournamentTable, byConference: Boolean, isWide: Boolean): List<Item> = withContext(Dispatchers.Default) {
        when {
            table.commands.isEmpty() -> emptyList()
            byConference -> createComplexList(table, true, isWide)
            table.commands.first().groupName.orEmpty().isEmpty() -> createListWithSimpleHeader(table, isWide)
            else -> createComplexList(table, false, isWide)
        }
    }

    /**
     * The header cells come from a string array resource. A non-null section name replaces the
     * first cell, and null keeps the resource's own first cell.
     */
    private fun newHeader(table: TournamentTable, s: String?, isWide: Boolean) = TournamentHeaderItem(res.getStringArray(getHeaderResId(table, isWide)).apply {
        if (s != null) this[0] = s
    })

    private fun createComplexList(table: TournamentTable, byConference: Boolean, isWide: Boolean): List<Item> {
        val legend = legendBuilder.build(getLegendResId(table, isWide))
        // groupBy keeps keys in the order they first appear, so sections follow the order of the
        // input teams. reduce needs at least one section, which build guarantees by returning
        // early on an empty command list. Every section gets its own header, but the legend is
        // added only once, at the end.
        return table.commands.asSequence()
                .groupBy({ if (byConference) it.conferenceName else it.groupName }) { it }
                .toList()
                .mapTo(mutableListOf<List<Item>>()) { (name, commands) ->
                    mutableListOf<Item>().apply {
                        // A null conference or group name becomes an empty-string title, which
                        // still overwrites the first header cell.
                        add(newHeader(table, name ?: "", isWide))
                        // Within a section, rows are sorted by conferencePlace when grouping by
                        // conference and by place otherwise.
                        addAll(commands.asSequence().sortedBy { if (byConference) it.conferencePlace else it.place }
                                .mapTo(mutableListOf()) { newRow(command = it, byConference = byConference, isWide = isWide, table.sportsId) })
                    }
                }
                .reduce { acc, items -> acc + items } + LegacyLegendItem(legend)
    }

    private fun createListWithSimpleHeader(table: TournamentTable, isWide: Boolean): List<Item> {
        val result = mutableListOf<Item>()
        if (table.commands.isEmpty()) return result
        result.add(newHeader(table, null, isWide))
        // Rows are not sorted here; they keep the input order of table.commands.
        table.commands.forEach { result.add(newRow(command = it, byConference = false, isWide = isWide, table.sportsId)) }
        result.add(LegacyLegendItem(legendBuilder.build(getLegendResId(table, isWide))))
        return result
    }

    /**
     * The basketball check comes first, so basketball uses its own header regardless of isWide.
     */
    private fun getHeaderResId(table: TournamentTable, isWide: Boolean): Int = when {
        table.sportsId == Categories.BASKETBALL.id -> R.array.table_match_stats_basketball
        isWide -> R.array.table_match_stats_land
        else -> R.array.table_match_stats_port
    }

    private fun getLegendResId(table: TournamentTable, isWide: Boolean) = when {
        table.sportsId == Categories.BASKETBALL.id -> R.array.legend_match_stats_basketball
        isWide -> R.array.legend_match_stats_land
        else -> R.array.legend_match_stats_port
    }

    private fun newRow(command: TournamentTable.Command, byConference: Boolean, isWide: Boolean, sportsId: Long) = TournamentTeamItem(
            command,
            byConference,
            buildStats(getStatValues(command, isWide, sportsId))
    )

    /**
     * The number and order of values must match the header columns chosen by getHeaderResId.
     * Basketball gives five values starting with a fixed -1f, wide gives seven including goals and
     * concededGoals, and narrow gives five.
     */
    private fun getStatValues(command: TournamentTable.Command, isWide: Boolean, sportsId: Long): FloatArray = when {
        sportsId == Categories.BASKETBALL.id -> floatArrayOf(
                -1f,
                command.matches.toFloat(),
                command.wins.toFloat(),
                command.defeats.toFloat(),
                command.scorePercentage.toFloat())
        isWide -> floatArrayOf(
                command.matches.toFloat(),
                command.wins.toFloat(),
                command.draws.toFloat(),
                command.defeats.toFloat(),
                command.goals.toFloat(),
                command.concededGoals.toFloat(),
                command.score.toFloat())
        else -> floatArrayOf(
                command.matches.toFloat(),
                command.wins.toFloat(),
                command.draws.toFloat(),
                command.defeats.toFloat(),
                command.score.toFloat())
    }

    /**
     * Each float is formatted by FloatUtils.floatToString into the same position, so the output
     * has the same length and order as the input.
     */
    private fun buildStats(fs: FloatArray): Array<String> = Array(fs.size) { "" }.also {
        (fs.indices).forEach { i -> it[i] = FloatUtils.floatToString(fs[i]) }
    }
}

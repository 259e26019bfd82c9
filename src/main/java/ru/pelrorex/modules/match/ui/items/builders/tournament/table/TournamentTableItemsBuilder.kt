/*
 * Turns a tournament standings table into a flat list of list items: a header, one row per team,
 * and a footer legend. `build` chooses between a single-header list and a list with one header per
 * group or conference. Both paths get the header view type and the footer legend from
 * `getHeaderAndFooter`, and get each row from `createTableItem`, which picks a hockey, basketball
 * or default football row by sport id. Football rows also get a marker color from `mapColorRes`,
 * which resolves colors through the injected Context.
 */
package ru.pelrorex.modules.match.ui.items.builders.tournament.table

import android.content.Context
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import javax.inject.Inject
import ru.pelrorex.modules.core.categories.Categories
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.api.model.tournament.TournamentTable
import ru.pelrorex.modules.match.ui.adapters.delegates.TournamentTableHeaderAdapterDelegate
import ru.pelrorex.modules.match.ui.items.tournament.table.BasketballTableItem
import ru.pelrorex.modules.match.ui.items.tournament.table.FootballTableItem
import ru.pelrorex.modules.match.ui.items.tournament.table.HockeyTableItem
import ru.pelrorex.modules.match.ui.items.tournament.table.TournamentTableFooterItem
import ru.pelrorex.modules.match.ui.items.tournament.table.TournamentTableHeaderItem
import ru.pelrorex.modules.utils.text.TextUtils

class TournamentTableItemsBuilder @Inject constructor(
    private val ctx: Context
) {

    /**
     * A table with no teams yields an empty list. With `byConference` set, teams are grouped by
     * conference. Otherwise the first team's `groupName` decides: null or empty gives one shared
     * header, and any other value groups by `groupName`. For example, a first team in group "A"
     * leads to the grouped list.
     */
    fun build(tournamentTable: TournamentTable, sportId: Long, byConference: Boolean): List<Item> {
        if (tournamentTable.commands.isEmpty()) return emptyList()
        
        return if (byConference) {
            createComplexList(tournamentTable, sportId, true)
        } else {
            // Only the first team's group name is checked; the other teams do not affect which
            // path is taken.
            val groupName = tournamentTable.commands.first().groupName
            if (groupName.isNullOrEmpty()) {
                createListWithSimpleHeader(tournamentTable, sportId)
            } else {
                createComplexList(tournamentTable, sportId, false)
            }
        }
    }

    /**
     * `groupBy` keeps keys in first-seen order, so groups appear in the table's order while rows
     * inside each group are re-sorted by conference place or place. Teams with a null key share
     * one group whose header gets an empty title. `byConference` is passed on as `isComplexList`,
     * so grouping by `groupName` still shows plain places.
     */
    private fun createComplexList(table: TournamentTable, sportId: Long, byConference: Boolean): List<Item> {
        val headerAndFooter = getHeaderAndFooter(sportId)
        val groupedItems = table.commands.groupBy { 
            if (byConference) it.conferenceName else it.groupName 
        }

        val items = groupedItems.flatMap { (groupName, commands) ->
            listOf(TournamentTableHeaderItem(headerAndFooter.first, groupName.orEmpty()))
                .plus(commands
                    .sortedBy { if (byConference) it.conferencePlace else it.place }
                    .map { createTableItem(it, sportId, byConference) }
                )
        }

        // The footer legend is added once, after the last group.
        return items + TournamentTableFooterItem(headerAndFooter.second)
    }

    /**
     * Unlike the grouped list, rows keep the order of the incoming teams and are not sorted.
     */
    private fun createListWithSimpleHeader(table: TournamentTable, sportId: Long): List<Item> {
        val headerAndFooter = getHeaderAndFooter(sportId)
        val items = mutableListOf<Item>()
        
        if (table.commands.isEmpty()) return items

        items.add(TournamentTableHeaderItem(headerAndFooter.first))
        table.commands.forEach { command ->
            items.add(createTableItem(command, sportId, isComplexList = false))
        }
        items.add(TournamentTableFooterItem(headerAndFooter.second))
        
        return items
    }

    /**
     * Hockey and basketball rows show `conferencePlace` only when `isComplexList` is true, and
     * `place` otherwise. Football rows always use `place`. Hockey goal counts are converted to
     * Int, while basketball passes them through unchanged.
     */
    private fun createTableItem(
        command: TournamentTable.Command,
        sportId: Long,
        isComplexList: Boolean
    ): Item {
        return when (sportId) {
            Categories.HOCKEY.id -> {
                HockeyTableItem(
                    tagId = command.tagId,
                    place = if (isComplexList) command.conferencePlace.toString() else command.place.toString(),
                    name = command.name,
                    matches = command.matches,
                    wins = command.winBtTotal,
                    winsOt = command.winOtTotal,
                    loses = command.loseBtTotal,
                    losesOt = command.loseOtTotal,
                    points = command.score,
                    goals = command.goals.toInt(),
                    concededGoals = command.concededGoals.toInt()
                )
            }
            Categories.BASKETBALL.id -> {
                BasketballTableItem(
                    tagId = command.tagId,
                    place = if (isComplexList) command.conferencePlace.toString() else command.place.toString(),
                    name = command.name,
                    matches = command.matches,
                    wins = command.wins,
                    loses = command.defeats,
                    scorePercentage = command.scorePercentage,
                    goals = command.goals,
                    concededGoals = command.concededGoals
                )
            }
            else -> {
                // Any sport id other than hockey or basketball gets a football row, including an
                // unknown id.
                FootballTableItem(
                    tagId = command.tagId,
                    place = command.place,
                    name = command.name,
                    matches = command.matches,
                    wins = command.wins,
                    draws = command.draws,
                    loses = command.defeats,
                    points = command.score,
                    color = command.mapColorRes()
                )
            }
        }
    }

    /**
     * The first value is the header view type passed to `TournamentTableHeaderItem`, and the
     * second is the HTML legend string for the footer. The sport mapping matches
     * `createTableItem`, so the header layout always fits the rows beneath it.
     */
    private fun getHeaderAndFooter(sportId: Long): Pair<Int, CharSequence> {
        return when (sportId) {
            Categories.HOCKEY.id -> TournamentTableHeaderAdapterDelegate.VIEW_TYPE_HOCKEY to TextUtils.fromHtml(
                ctx.getString(R.string.legend_tournament_table_hockey)
            )

            Categories.BASKETBALL.id -> TournamentTableHeaderAdapterDelegate.VIEW_TYPE_BASKETBALL to TextUtils.fromHtml(
                ctx.getString(R.string.legend_tournament_table_basketball)
            )

            else -> TournamentTableHeaderAdapterDelegate.VIEW_TYPE_FOOTBALL to TextUtils.fromHtml(
                ctx.getString(R.string.legend_tournament_table_football)
            )
        }
    }

    /**
     * A non-zero `colorInt` is returned as is. A value of 0 means no explicit color, so
     * `colorCode` is used instead: codes 1 to 4 map to marker colors, and any other code maps to
     * transparent. For example, `colorInt` 0 with `colorCode` 3 gives the `almost_drop_out_marker`
     * color.
     */
    @ColorInt
    private fun TournamentTable.Command.mapColorRes(): Int {
        if (colorInt != 0) {
            return colorInt
        }

        return when (colorCode) {
            1 -> ContextCompat.getColor(ctx, R.color.chemp_league_marker)
            2 -> ContextCompat.getColor(ctx, R.color.europe_league_marker)
            3 -> ContextCompat.getColor(ctx, R.color.almost_drop_out_marker)
            4 -> ContextCompat.getColor(ctx, R.color.drop_out_marker)
            else -> ContextCompat.getColor(ctx, android.R.color.transparent)
        }
    }
}

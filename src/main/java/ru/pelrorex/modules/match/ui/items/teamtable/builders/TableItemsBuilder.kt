/*
 * Turns a tournament table's team commands into the flat list of adapter items for a standings
 * screen: header rows, one TableItem per team, and a closing footer. build chooses one of three
 * layouts. Both list builders share createTableItem, which copies a command's statistics into a
 * TableItem and resolves its zone colour through getColor using the injected Context. In the
 * grouped layout, the header and footer view types follow the row view type, so KHL/NHL rows get
 * their own matching header and footer.
 */
package ru.pelrorex.modules.match.ui.items.teamtable.builders

import android.content.Context

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import java.util.ArrayList

import javax.inject.Inject

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.api.model.tournament.TournamentTable
import ru.pelrorex.modules.match.ui.items.teamtable.TableItem
import ru.pelrorex.modules.match.ui.items.teamtable.TableTournamentFooterItem
import ru.pelrorex.modules.match.ui.items.teamtable.TableTournamentHeaderItem

class TableItemsBuilder @Inject constructor(private val ctx: Context) {

    /**
     * The checks run in order. An empty table yields no items, so the grouped path never reduces
     * an empty map. Conference grouping wins whenever it is requested. Otherwise a non-empty
     * groupName on the first command alone decides grouping by group, and anything else gets one
     * simple header.
     */
    fun build(tournamentTable: TournamentTable, itemViewType: Int, byConference: Boolean): List<Item> = when {
        tournamentTable.commands.isEmpty() -> emptyList()
        byConference -> createComplexList(tournamentTable, itemViewType, true)
        !tournamentTable.commands.first().groupName.isNullOrEmpty() -> createComplexList(tournamentTable, itemViewType, false)
        else -> createListWithSimpleHeader(tournamentTable, itemViewType)
    }

    private fun createComplexList(table: TournamentTable, itemViewType: Int, byConference: Boolean): List<Item> {
        val headerViewType: Int
        val footerViewType: Int

        // Only the KHL/NHL row type switches to its matching header and footer; any other row type
        // uses the default pair.
        if (itemViewType == TableItem.VIEW_TYPE_TOURNAMENT_KHL_NHL) {
            headerViewType = TableTournamentHeaderItem.VIEW_TYPE_HEADER_KHL_NHL
            footerViewType = TableTournamentFooterItem.VIEW_TYPE_KHL_NHL
        } else {
            headerViewType = TableTournamentHeaderItem.VIEW_TYPE_HEADER
            footerViewType = TableTournamentFooterItem.VIEW_TYPE
        }
        // groupBy keeps keys in first-appearance order, so with groups A and B the result is
        // header A, A's teams sorted by place, header B, B's teams, then one footer. reduce joins
        // the per-group lists and has at least one group because build rejects empty tables.
        return table.commands.asSequence()
                .groupBy({ if (byConference) it.conferenceName else it.groupName }, { it })
                .map { entry ->
                    listOf<Item>(TableTournamentHeaderItem(headerViewType).apply { groupName = entry.key })
                            .plus(entry.value.asSequence()
                                    .sortedBy { if (byConference) it.conferencePlace else it.place }
                                    .map { createTableItem(it, itemViewType, byConference) }
                                    .toList())
                }
                .reduce { acc, list -> acc + list }
                .plus(TableTournamentFooterItem(footerViewType))
    }

    private fun createListWithSimpleHeader(table: TournamentTable, itemViewType: Int): List<Item> {
        val list = ArrayList<Item>()
        if (table.commands.isEmpty()) return list

        list.add(TableTournamentHeaderItem(TableTournamentHeaderItem.VIEW_TYPE_HEADER_SIMPLE))
        // Teams keep the order they arrive in, with no sorting, unlike the grouped layout.
        table.commands.forEach { list.add(createTableItem(it, itemViewType, false)) }
        list.add(TableTournamentFooterItem(TableTournamentFooterItem.VIEW_TYPE))
        return list
    }

    private fun createTableItem(command: TournamentTable.Command, itemViewType: Int, byConference: Boolean) =
            TableItem(itemViewType).apply {
                tagId = command.tagId.toInt()
                color = getColor(command)
                teamLogo = command.logo
                teamName = command.name
                gamesPlayed = command.matches
                gamesWon = command.winBtTotal
                gamesDraw = command.draws
                gamesLost = command.loseBtTotal
                points = command.score
                gamesWinsOtTotal = command.winOtTotal
                gamesLostOtTotal = command.loseOtTotal
                goals = command.goals.toInt()
                concededGoals = command.concededGoals.toInt()
                // In conference mode the row shows the conference place, matching the order used
                // by createComplexList when sorting.
                place = if (byConference) command.conferencePlace else command.place
            }

    @ColorInt
    private fun getColor(command: TournamentTable.Command): Int {
        // A non-zero colorInt is returned as is; zero counts as unset and falls through to the
        // colorCode mapping below.
        command.colorInt.takeIf { it != 0 }?.also { return it }

        // Color codes 1..4 select the table zone marker; anything else is transparent
        return when (command.colorCode) {
            1 -> ContextCompat.getColor(ctx, R.color.chemp_league_marker)
            2 -> ContextCompat.getColor(ctx, R.color.europe_league_marker)
            3 -> ContextCompat.getColor(ctx, R.color.almost_drop_out_marker)
            4 -> ContextCompat.getColor(ctx, R.color.drop_out_marker)
            else -> ContextCompat.getColor(ctx, android.R.color.transparent)
        }
    }
}

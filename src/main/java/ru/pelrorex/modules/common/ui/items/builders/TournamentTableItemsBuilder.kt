/*
 * Builds the two row lists of a tournament table screen, one for players and one for commands.
 * Each list that has entries starts with a header whose title depends on the category. One row per
 * entry follows, with a section divider after the third row. Commands and players both become
 * TournamentTablePlayerItem, told apart by itemType. Null ids and tag ids default to 0, and a null
 * team logo defaults to an empty string.
 */
package ru.pelrorex.modules.common.ui.items.builders

import android.content.Context
import javax.inject.Inject
import ru.pelrorex.modules.auto_biathlon.R
import ru.pelrorex.modules.common.api.model.TournamentTable
import ru.pelrorex.modules.common.entities.TournamentTableType
import ru.pelrorex.modules.common.ui.items.TournamentTableHeaderItem
import ru.pelrorex.modules.common.ui.items.TournamentTablePlayerItem
import ru.pelrorex.modules.common.ui.items.TournamentTableSectionItem
import ru.pelrorex.modules.core.categories.Categories
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.FlagHelper

class TournamentTableItemsBuilder @Inject constructor(
    private val context: Context,
    private val flagHelper: FlagHelper,
) {

    /**
     * The result pairs players first and commands second, the reverse of the order they are built
     * in. An empty source list gives an empty list with no header.
     */
    fun build(
        tournamentTable: TournamentTable,
        categoryId: Long,
    ): Pair<List<Item>, List<Item>> {
        val players = ArrayList<Item>()
        val commands = ArrayList<Item>()

        if (tournamentTable.commands.isNotEmpty()) {
            commands.add(buildHeaderItem(categoryId, true))
            tournamentTable.commands.forEachIndexed { index, command ->
                commands.add(buildCommandItem(command))
                // Index 2 is the third row, so the divider sets the top three apart. With fewer
                // than three rows no divider is added, and with exactly three the divider is the
                // last item.
                if (index == 2) {
                    commands.add(buildSectionItem())
                }
            }
        }

        if (tournamentTable.players.isNotEmpty()) {
            players.add(buildHeaderItem(categoryId))
            tournamentTable.players.forEachIndexed { index, player ->
                players.add(buildPlayerItem(player))
                if (index == 2) {
                    players.add(buildSectionItem())
                }
            }
        }

        return players to commands
    }

    /**
     * Commands have no team of their own, so teamName and teamLogo are empty strings, and the
     * numeric score is stored as text.
     */
    private fun buildCommandItem(command: TournamentTable.Command): Item {
        return TournamentTablePlayerItem(
            objectId = command.id ?: 0,
            name = command.name,
            tagId = command.tagId ?: 0,
            itemType = TournamentTableType.COMMAND,
            flagIds = flagHelper.toFlagIds(command.flags.toTypedArray()),
            flagName = flagHelper.getFlagName(command.flags.toTypedArray()),
            place = command.place,
            score = command.score.toString(),
            logo = command.logo,
            teamName = "",
            teamLogo = "",
        )
    }

    private fun buildPlayerItem(player: TournamentTable.Player): Item {
        return TournamentTablePlayerItem(
            objectId = player.id ?: 0,
            name = player.name,
            tagId = player.tagId ?: 0,
            itemType = TournamentTableType.PLAYER,
            flagIds = flagHelper.toFlagIds(player.flags.toTypedArray()),
            flagName = flagHelper.getFlagName(player.flags.toTypedArray()),
            place = player.place,
            score = player.score.toString(),
            logo = player.logo,
            teamName = player.teamName,
            teamLogo = player.teamLogo ?: "",
        )
    }

    /**
     * Only the AUTO category separates teams from pilots. Every other category uses the sportsmens
     * label for both lists, whatever isCommand says.
     */
    private fun buildHeaderItem(categoryId: Long, isCommand: Boolean = false): Item {
        val title = when (categoryId) {
            Categories.AUTO.id -> if (isCommand) {
                context.getString(R.string.label_tournament_table_teams)
            } else {
                context.getString(R.string.label_tournament_table_pilots)
            }
            else -> context.getString(R.string.label_tournament_table_sportsmens)
        }

        return TournamentTableHeaderItem(title)
    }

    private fun buildSectionItem(): Item {
        return TournamentTableSectionItem()
    }
}

/*
 * Turns a tournament table into list items, with one TournamentTourTeamItem per command, in
 * command order.
 */
package ru.pelrorex.modules.tour.tournament.ui.util

import javax.inject.Inject

import ru.pelrorex.modules.core.api.model.Flag
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.FlagHelper
import ru.pelrorex.modules.tour.tournament.data.api.model.TournamentTable
import ru.pelrorex.modules.tour.tournament.ui.item.TournamentTourTeamItem

class TournamentTourTeamsBuilder @Inject constructor(
    private val flagHelper: FlagHelper
) {

    fun build(tournamentTable: TournamentTable): List<Item> {
        return tournamentTable.commands.map { buildTeamItem(it) }
    }

    /**
     * Each command has one flag, which is wrapped with an empty second field and converted to flag
     * ids by FlagHelper. A null logo becomes an empty string, and the holder then shows the flags
     * instead.
     */
    private fun buildTeamItem(command: TournamentTable.Command): TournamentTourTeamItem {
        return TournamentTourTeamItem(
            command.id,
            command.name,
            flagHelper.toFlagIds(arrayOf(Flag(command.flagId, ""))),
            command.logo.orEmpty(),
            command.tagId
        )
    }

}

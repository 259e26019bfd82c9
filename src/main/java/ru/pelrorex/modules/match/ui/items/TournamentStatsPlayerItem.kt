/*
 * A list item that pairs a tournament player with a list of stat strings and reports the view type
 * of the player stats adapter delegate.
 */
package ru.pelrorex.modules.match.ui.items

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.api.model.tournament.Player
import ru.pelrorex.modules.match.ui.adapters.delegates.TournamentStatsPlayerAdapterDelegate

class TournamentStatsPlayerItem(
    id: Long,
    val player: Player,
    val stats: List<String>
) : Item(id) {

    override val viewType: Int
        get() = TournamentStatsPlayerAdapterDelegate.VIEW_TYPE

}

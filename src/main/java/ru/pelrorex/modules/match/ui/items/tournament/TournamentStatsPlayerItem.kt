/*
 * Represents one player row in tournament statistics, carrying the player, preformatted stat
 * strings and whether the player number is shown. For diffing, the item identity is the player id,
 * while content equality compares number, name, team name, stats and the number flag. equals
 * requires both checks to pass, and hashCode uses only the id, so equal items always hash alike.
 */
package ru.pelrorex.modules.match.ui.items.tournament

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem
import ru.pelrorex.modules.match.api.model.tournament.Player
import ru.pelrorex.modules.match.ui.adapters.delegates.TournamentStatsPlayerAdapterDelegate

class TournamentStatsPlayerItem(
    val player: Player,
    val stats: List<String>,
    val showPlayerNumber: Boolean
) : Item(), DiffItem<TournamentStatsPlayerItem> {

    override val viewType: Int get() = TournamentStatsPlayerAdapterDelegate.VIEW_TYPE

    override fun hashCode() = player.id.hashCode()

    override fun equals(other: Any?) = other is TournamentStatsPlayerItem
            && areItemsTheSame(other)
            && areContentsTheSame(other)

    override fun areItemsTheSame(newItem: TournamentStatsPlayerItem) = player.id == newItem.player.id

    override fun areContentsTheSame(newItem: TournamentStatsPlayerItem) = player.number == newItem.player.number
            && player.name == newItem.player.name
            && player.teamName == newItem.player.teamName
            && stats == newItem.stats
            && showPlayerNumber == newItem.showPlayerNumber
}

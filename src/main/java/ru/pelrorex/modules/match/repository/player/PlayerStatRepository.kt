/*
 * Supplies a player's statistics as UI data. Season choices pass straight through from
 * PlayerRepository. Stats are fetched there and then turned into items by PlayerStatsBuilder on
 * Dispatchers.Default.
 */
package ru.pelrorex.modules.match.repository.player

import kotlin.Pair
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.view.assist.Selector
import ru.pelrorex.modules.match.api.model.player.PlayerInfo
import ru.pelrorex.modules.match.ui.items.player.PlayerStatsBuilder
import javax.inject.Inject

class PlayerStatRepository @Inject constructor(
    private val repository: PlayerRepository,
    private val builder: PlayerStatsBuilder
) {

    suspend fun getStatSeasons(tagId: Long): List<Pair<Selector.Item, List<Selector.Item>>> {
        return repository.getStatSeasons(tagId)
    }

    /**
     * info supplies the tag id for the fetch and is also handed to the builder. mode takes effect
     * only when PlayerRepository picks the GraphQL source.
     */
    suspend fun getStat(info: PlayerInfo, view: Int, type: Long, mode: Any?): List<Item> {
        val statData = repository.getStat(info.tagId, view, type, mode)
        return withContext(Dispatchers.Default) { builder.build(statData, info) }
    }
}

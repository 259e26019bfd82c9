/*
 * Loads one page of a player's career through PlayerRepository and turns it into UI items with
 * PlayerCareerBuilder. The fetch runs in the caller's context, and only the building moves to
 * Dispatchers.Default.
 */
package ru.pelrorex.modules.match.repository.player

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.api.model.player.PlayerInfo
import ru.pelrorex.modules.match.ui.items.player.PlayerCareerBuilder
import javax.inject.Inject

class PlayerCareerRepository @Inject constructor(
    private val repository: PlayerRepository,
    private val builder: PlayerCareerBuilder
) {

    /**
     * page is passed as the transferId argument of PlayerRepository.getCareer, which always uses
     * the Retrofit source.
     */
    suspend fun getCareer(info: PlayerInfo, page: Int): List<Item> {
        val careerData = repository.getCareer(info.tagId, page)
        return withContext(Dispatchers.Default) { builder.build(careerData, info) }
    }
}

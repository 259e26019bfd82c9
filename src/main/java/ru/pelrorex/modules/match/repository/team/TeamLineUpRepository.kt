/*
 * Fetches a team's roster and builds its list items, with the trainer items placed before the
 * player items.
 */
package ru.pelrorex.modules.match.repository.team

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import ru.pelrorex.modules.match.ui.items.teamlineup.builders.TeamLineUpItemsBuilder

class TeamLineUpRepository @Inject constructor(
        private val repository: TeamRepository,
        private val builder: TeamLineUpItemsBuilder
) {

    suspend fun getTeamInfo(tagId: Long, categoryId: Long) = coroutineScope {
        val teamRoster = repository.getRoster(tagId)

        // The roster is fetched in the caller's context. Only the item building runs on the
        // Default dispatcher, and its result becomes the coroutine's result.
        withContext(Dispatchers.Default) {
            val playerItems = builder.buildPlayerItems(categoryId, teamRoster.players)
            val trainerItems = builder.buildTrainerItems(teamRoster.trainers)

            trainerItems + playerItems
        }
    }
}

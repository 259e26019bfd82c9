/*
 * Fetches the matches between a team and a rival directly from the API and returns them wrapped in
 * a Result.
 */
package ru.pelrorex.modules.match.legacy.tasks.match

import javax.inject.Inject
import ru.pelrorex.modules.core.util.extensions.cancellable
import ru.pelrorex.modules.match.api.MatchApi
import ru.pelrorex.modules.match.legacy.api.model.TeamsMatches

class TeamsMatchesTask @Inject constructor(
    private val api: MatchApi
) {
    /**
     * seasonId and lastMax are optional and go to the API unchanged, null included.
     */
    suspend fun execute(teamId: Long, rivalId: Long, seasonId: Long?, lastMax: Int?) =
        runCatching {
            api.getTeamsMatches(teamId, rivalId, seasonId, lastMax)
        }.cancellable()
}

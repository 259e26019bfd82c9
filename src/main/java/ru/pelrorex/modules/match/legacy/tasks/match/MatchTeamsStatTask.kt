/*
 * Loads team statistics for one match id and returns them wrapped in a Result.
 */
package ru.pelrorex.modules.match.legacy.tasks.match

import javax.inject.Inject
import ru.pelrorex.modules.core.util.extensions.cancellable
import ru.pelrorex.modules.match.legacy.api.model.MatchTeamsStat
import ru.pelrorex.modules.match.repository.MatchRepository

class MatchTeamsStatTask @Inject constructor(
    private val repository: MatchRepository
) {
    suspend fun execute(matchId: Long) = runCatching {
        // A null from the repository becomes an IllegalArgumentException, so callers get a failed
        // Result, not null.
        requireNotNull(repository.getTeamsStat(matchId))
    }.cancellable()
}

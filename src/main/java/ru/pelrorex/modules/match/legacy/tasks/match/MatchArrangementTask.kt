/*
 * Loads a match's arrangement from the repository and marks it hidden when either team's player
 * list is null or empty, returning it inside a Result.
 */
package ru.pelrorex.modules.match.legacy.tasks.match

import javax.inject.Inject
import ru.pelrorex.modules.core.util.extensions.cancellable
import ru.pelrorex.modules.match.legacy.api.model.MatchArrangement
import ru.pelrorex.modules.match.repository.MatchRepository

class MatchArrangementTask @Inject constructor(
    private val repository: MatchRepository
) {

    suspend fun execute(matchId: Long): Result<MatchArrangement> =
        runCatching {
            // A null arrangement makes requireNotNull throw IllegalArgumentException, which
            // runCatching turns into a failed Result instead of an escaping exception.
            val arrangement = requireNotNull(repository.getArrangement(matchId))

            // Hide the arrangement when either team has no players
            val homePlayers = arrangement.homeTeam.players
            if (homePlayers == null || homePlayers.isEmpty()) {
                arrangement.isShow = false
            } else {
                // isShow is only ever cleared here, never set to true, so an arrangement the
                // repository already hid stays hidden even when both teams have players.
                val guestPlayers = arrangement.guestTeam.players
                if (guestPlayers == null || guestPlayers.isEmpty()) {
                    arrangement.isShow = false
                }
            }

            arrangement
        }.cancellable()
}

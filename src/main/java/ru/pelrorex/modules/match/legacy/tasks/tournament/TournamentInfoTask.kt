/*
 * Asks the repository for a tournament's info, passing forceUpdate through unchanged, and returns
 * a Result in which any exception from that call becomes a failure.
 */
package ru.pelrorex.modules.match.legacy.tasks.tournament

import javax.inject.Inject
import ru.pelrorex.modules.core.util.extensions.cancellable
import ru.pelrorex.modules.match.repository.tournament.TournamentRepository

class TournamentInfoTask @Inject constructor(private val repository: TournamentRepository) {

    suspend fun execute(tournamentId: Long, forceUpdate: Boolean) =
        runCatching { repository.getInfo(tournamentId, forceUpdate) }.cancellable()
}

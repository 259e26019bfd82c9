/*
 * Loads one tournament's table from the repository and returns it as a Result.
 */
package ru.pelrorex.modules.match.legacy.tasks.tournament

import javax.inject.Inject
import ru.pelrorex.modules.core.util.extensions.cancellable
import ru.pelrorex.modules.match.repository.tournament.TournamentRepository

class LoadTableTask @Inject constructor(
    private val repository: TournamentRepository
) {

    suspend fun execute(tournamentId: Int) = runCatching {
        // A null table raises IllegalArgumentException, which runCatching turns into a failure, so
        // a successful Result never holds null.
        requireNotNull(repository.getTable(tournamentId))
    }.cancellable()
}

/*
 * Fetches the MVP candidates for a match and normalizes each player in place.
 */
package ru.pelrorex.modules.match.legacy.tasks

import javax.inject.Inject
import ru.pelrorex.modules.core.util.extensions.cancellable
import ru.pelrorex.modules.match.api.MatchApi
import ru.pelrorex.modules.match.legacy.api.model.MvpPlayer
import ru.pelrorex.modules.match.legacy.util.MvpHelper

class MvpAllPlayersTask @Inject constructor(
    private val api: MatchApi,
) {
    suspend fun execute(matchId: Long): Result<Array<MvpPlayer>?> = runCatching {
        // A null response becomes a successful Result holding null, and thrown errors become a
        // failure.
        api.getMvpPlayers(matchId)?.apply { forEach(MvpHelper::normalize) }
    }.cancellable()
}

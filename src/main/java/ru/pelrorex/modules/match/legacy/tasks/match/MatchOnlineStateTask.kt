/*
 * Builds the online-state model for a match by fetching its result and the guest team's broadcast
 * from the repository, then passing both to the builder; any thrown error is returned as a failed
 * Result instead of propagating.
 */
package ru.pelrorex.modules.match.legacy.tasks.match

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import ru.pelrorex.modules.core.util.extensions.cancellable
import ru.pelrorex.modules.match.legacy.api.model.MatchOnline
import ru.pelrorex.modules.match.legacy.api.model.MatchOnlineState
import ru.pelrorex.modules.match.legacy.ui.builders.MatchOnlineStateBuilder
import ru.pelrorex.modules.match.repository.MatchRepository

class MatchOnlineStateTask @Inject constructor(
    private val repository: MatchRepository,
    private val builder: MatchOnlineStateBuilder
) {
    suspend fun execute(match: MatchOnline) = runCatching {
        coroutineScope {
            val id = match.dto.id
            // result and broadcast are loaded in parallel
            val scoreDeferred = async { repository.getMatchResult(id) }
            // The broadcast is requested with the guest team's id alongside the match id.
            val eventsDeferred = async { repository.getBroadcast(id, match.guestTeam.id) }
            // Building runs on the Default dispatcher after both fetches finish; inside
            // coroutineScope a failure in either fetch cancels the other before runCatching wraps
            // it.
            withContext(Dispatchers.Default) {
                builder.build(match, scoreDeferred.await(), eventsDeferred.await())
            }
        }
    }.cancellable()
}

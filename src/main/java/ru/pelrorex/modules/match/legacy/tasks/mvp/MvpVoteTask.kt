/*
 * Sends a like or dislike for one player in a match, encoded as "1" or "0". The Result holds
 * whether the request succeeded.
 */
package ru.pelrorex.modules.match.legacy.tasks.mvp

import javax.inject.Inject

import ru.pelrorex.modules.core.util.extensions.cancellable
import ru.pelrorex.modules.match.api.MatchApi

class MvpVoteTask @Inject constructor(
  private val api: MatchApi
) {

  suspend fun execute(matchId: Long, playerId: Long, liked: Boolean) = runCatching {
    api.voteForMvp(matchId, playerId, if (liked) "1" else "0").isSuccess
  }.cancellable()
}

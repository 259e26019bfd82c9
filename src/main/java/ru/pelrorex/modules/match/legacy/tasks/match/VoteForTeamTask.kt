/*
 * Saves the vote locally on the IO dispatcher, then sends its match id and result string to the
 * match API. The returned Result holds the request's success flag or the caught failure.
 */
package ru.pelrorex.modules.match.legacy.tasks.match

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.pelrorex.modules.core.util.extensions.cancellable
import ru.pelrorex.modules.match.api.MatchApi
import ru.pelrorex.modules.storage.model.match.Vote

class VoteForTeamTask @Inject constructor(
  private val api: MatchApi
) {

  suspend fun execute(vote: Vote) = runCatching {
    withContext(Dispatchers.IO) {
      // The save completes before the API call, so the vote is stored even when the request later
      // fails.
      vote.save()
    }

    val matchId = vote.getMatchId()
    val result = Vote.toString(vote.getResult())
    api.voteForTeam(matchId, result).isSuccess
  }.cancellable()
}

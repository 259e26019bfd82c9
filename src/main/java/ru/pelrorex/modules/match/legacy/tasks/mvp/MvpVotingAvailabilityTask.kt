/*
 * Reports whether MVP voting is open for a match, as a boolean wrapped in a Result. An unsupported
 * content language gives false without any API call.
 */
package ru.pelrorex.modules.match.legacy.tasks.mvp

import javax.inject.Inject

import ru.pelrorex.modules.core.language.LanguageFeatures
import ru.pelrorex.modules.core.util.extensions.cancellable
import ru.pelrorex.modules.match.api.MatchApi

class MvpVotingAvailabilityTask @Inject constructor(
  private val api: MatchApi,
  private val languageFeatures: LanguageFeatures
) {

  suspend fun execute(matchId: Long) = runCatching {
    if (!languageFeatures.isContentSupported()) {
      false
    } else {
      // Availability comes only from the response's success flag, not from any body it carries.
      api.isVotingForMvpEnabled(matchId).isSuccess
    }
  }.cancellable()
}

/*
 * Loads the MVP players of a match and picks the best and the worst one, each passed through
 * MvpHelper.normalize. Any failure is caught into the returned Result.
 */
package ru.pelrorex.modules.match.legacy.tasks.mvp

import javax.inject.Inject

import ru.pelrorex.modules.core.language.LanguageFeatures
import ru.pelrorex.modules.core.util.extensions.cancellable
import ru.pelrorex.modules.match.api.MatchApi
import ru.pelrorex.modules.match.legacy.api.model.MvpPlayer
import ru.pelrorex.modules.match.legacy.util.MvpHelper

class MvpPlayersTask @Inject constructor(
  private val api: MatchApi,
  private val languageFeatures: LanguageFeatures
) {

  suspend fun execute(matchId: Long) = runCatching {
    // An unsupported content language gives a successful null without contacting the API.
    if (!languageFeatures.isContentSupported()) {
      return@runCatching null
    }

    val players = api.getMvpPlayers(matchId)

    // A null or empty list also gives null, so findBest and findWorse only ever get a non-empty
    // list.
    if (players.isNullOrEmpty()) {
      return@runCatching null
    }

    val bestPlayer = MvpHelper.findBest(players)
    val worsePlayer = MvpHelper.findWorse(players)

    // Either side stays null when its helper finds no player.
    Result(
      bestPlayer = bestPlayer?.let(MvpHelper::normalize),
      worsePlayer = worsePlayer?.let(MvpHelper::normalize)
    )
  }.cancellable()

  class Result(
    val bestPlayer: MvpPlayer?,
    val worsePlayer: MvpPlayer?
  )
}

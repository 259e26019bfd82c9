/*
 * Loads a free-broadcasts ad on request. Each fetch starts a coroutine that reads the remote
 * config, asks the top-betting-matches API for matches and gives the callback either one
 * WinlineFreeCastsItem or a failure, tagged with the same request id. Any exception, including a
 * failed check or checkNotNull on a config field, reaches onAdFailedToLoad through the exception
 * handler. onDestroy cancels the scope, so a fetch still in progress stops without calling back.
 */
package ru.pelrorex.modules.ads.custom.freecasts

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import android.content.Context

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import ru.pelrorex.modules.ads.framework.unite.fetcher.UniteAdFetcher
import ru.pelrorex.modules.core.bookmakers.Bookmaker
import ru.pelrorex.modules.utils.extensions.childSupervisorScope

class FreeCastsAdFetcher @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted requestData: UniteAdFetcher.RequestData,
    @Assisted private val callback: UniteAdFetcher.Callback,
    private val remoteConfig: dagger.Lazy<FreeCastsRemoteConfig>,
    applicationScope: CoroutineScope,
    private val topBettingMatchesApi: dagger.Lazy<TopBettingMatchesApi>,
) : UniteAdFetcher {

    @AssistedFactory
    interface Factory : UniteAdFetcher.Factory {
        override fun create(context: Context, requestData: UniteAdFetcher.RequestData, callback: UniteAdFetcher.Callback): FreeCastsAdFetcher
    }

    companion object

    /**
     * A supervisor child scope stops one failed fetch from cancelling other fetches or the
     * application scope.
     */
    private val coroutineScope = applicationScope.childSupervisorScope()

    /**
     * Month names follow the default locale, for example 5 March 18:30.
     */
    private val dateTimeFormatter by lazy(LazyThreadSafetyMode.NONE) { DateTimeFormatter.ofPattern("d MMMM HH:mm") }

    override fun fetch(requestId: Int): Boolean {
        coroutineScope.launch(CoroutineExceptionHandler { _, th -> callback.onAdFailedToLoad(th, requestId) }) {
            val config = checkNotNull(remoteConfig.get().freeCastsConfig)
            // Only the Winline bookmaker is supported; any other id fails the load.
            check(config.bookmakerId == Bookmaker.WINLINE.id)

            val matches = topBettingMatchesApi.get().getMatches(
                bookmakerIds = listOf(config.bookmakerId.toInt()),
                tagIds = checkNotNull(config.tagIds),
                interval = checkNotNull(config.interval)
            )

            val item = buildItem(config, matches)
            callback.onCustomAdLoaded(item, requestId)
        }
        // Returns at once; the result comes later through the callback.
        return true
    }

    override fun onDestroy() {
        coroutineScope.cancel()
    }

    private fun buildItem(
        config: FreeCastsRemoteConfig.FreeCastsConfig,
        matches: List<TopBettingMatch>
    ): WinlineFreeCastsItem {
        return WinlineFreeCastsItem(
            bookmakerLogo = checkNotNull(config.bookmakerLogo),
            title = checkNotNull(config.title),
            entries = matches.take(3).map { m ->
                val time = dateTimeFormatter
                    .format(LocalDateTime.ofInstant(Instant.ofEpochSecond(m.timestamp), ZoneId.systemDefault()))
                    .replace(" ", "\u00A0")

                WinlineFreeCastsItem.Entry(
                    matchId = m.id,
                    name = "${m.team1?.name} - ${m.team2?.name}",
                    summary = "${m.tournamentName} $time",
                    team1Logo = m.team1?.logo,
                    team2Logo = m.team2?.logo,
                    url = checkNotNull(config.url)
                )
            },
            url = checkNotNull(config.url),
            loaded = true
        )
    }
}

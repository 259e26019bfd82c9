/*
 * Loads the match of the day as a custom ad for the unite ad framework. fetch starts a coroutine
 * in a scope derived from the application scope and asks MatchRepository for the match, using
 * categories from BetOfDayRemoteConfig and bookmaker settings from FunctionsConfig. It wraps the
 * result in a BetOfDayItem and passes it to the callback, and any failure reaches the same
 * callback as onAdFailedToLoad. onDestroy cancels the scope, which stops any load still running.
 */
package ru.pelrorex.modules.feed.extended.ads.custom.betofday

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import android.content.Context
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.Date
import ru.pelrorex.modules.ads.framework.unite.fetcher.UniteAdFetcher
import ru.pelrorex.modules.core.config.app.FunctionsConfig
import ru.pelrorex.modules.match.legacy.api.model.MatchOfDayTarget
import ru.pelrorex.modules.match.repository.MatchRepository
import ru.pelrorex.modules.utils.extensions.childSupervisorScope

class BetOfDayAdFetcher @AssistedInject constructor(
        @Assisted private val context: Context,
        @Assisted requestData: UniteAdFetcher.RequestData,
        @Assisted private val callback: UniteAdFetcher.Callback,
        private val betOfDayRemoteConfig: dagger.Lazy<BetOfDayRemoteConfig>,
        private val matchRepository: dagger.Lazy<MatchRepository>,
        applicationScope: CoroutineScope,
        private val funcConfig: FunctionsConfig) : UniteAdFetcher {

    private val coroutineScope = applicationScope.childSupervisorScope()

    /**
     * Returns true at once, and the result arrives later through the callback, tagged with the
     * same requestId so the caller can match each response to its request.
     */
    override fun fetch(requestId: Int): Boolean {
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
            callback.onAdFailedToLoad(exception, requestId)
        }
        coroutineScope.launch(coroutineExceptionHandler) {
            val matchOfDay = matchRepository.get().getMatchOfDay(
                    categories = betOfDayRemoteConfig.get().getCategories(),
                    date = Date(),
                    bookmakerId = funcConfig.betOfDayBookmakerId,
                    target = MatchOfDayTarget.MATCH_CENTER
            )
            val betOfDayItem = BetOfDayItem(matchOfDay, funcConfig.betOfDayUrlTail)
            callback.onCustomAdLoaded(betOfDayItem, requestId)
        }
        return true
    }

    override fun onDestroy() {
        coroutineScope.cancel()
    }

    /**
     * Lets Dagger build a fetcher from the runtime context, request data and callback, while it
     * injects the remaining dependencies.
     */
    @AssistedFactory
    interface Factory : UniteAdFetcher.Factory {
        override fun create(context: Context, requestData: UniteAdFetcher.RequestData, callback: UniteAdFetcher.Callback): BetOfDayAdFetcher
    }
}

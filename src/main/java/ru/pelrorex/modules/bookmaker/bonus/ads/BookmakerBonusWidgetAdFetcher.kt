/*
 * Serves the bookmaker bonus widget as a custom ad for the UniteAdFetcher framework. Dagger's
 * assisted factory supplies the per-request context, request data and callback, while the
 * repository and item builder are injected. Each fetch loads bonuses, builds one widget item and
 * reports it, or the failure, through the callback tagged with its request id. onDestroy cancels
 * any fetch still running.
 */
package ru.pelrorex.modules.bookmaker.bonus.ads

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import android.content.Context

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import ru.pelrorex.modules.ads.framework.unite.fetcher.UniteAdFetcher
import ru.pelrorex.modules.bookmaker.bonus.repository.BookmakerBonusRepository
import ru.pelrorex.modules.bookmaker.bonus.ui.items.builders.BookmakerWidgetItemBuilder
import ru.pelrorex.modules.core.ads.ShowAdHolder
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.config.app.FunctionsConfig
import ru.pelrorex.modules.core.config.remoteconfig.BookmakerBonusesRemoteConfig
import ru.pelrorex.modules.utils.extensions.childSupervisorScope

class BookmakerBonusWidgetAdFetcher @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted requestData: UniteAdFetcher.RequestData,
    @Assisted private val callback: UniteAdFetcher.Callback,
    applicationScope: CoroutineScope,

    private val repository: BookmakerBonusRepository,
    private val appConfig: ApplicationConfig,
    private val funcConfig: FunctionsConfig,
    private val showAd: ShowAdHolder,
    private val bonusesRemoteConfig: BookmakerBonusesRemoteConfig,
    private val itemBuilder: BookmakerWidgetItemBuilder,
) : UniteAdFetcher {

    @AssistedFactory
    interface Factory : UniteAdFetcher.Factory {
        override fun create(context: Context, requestData: UniteAdFetcher.RequestData, callback: UniteAdFetcher.Callback): BookmakerBonusWidgetAdFetcher
    }

    /**
     * Scope owned by this fetcher; every fetch runs here and onDestroy cancels it.
     */
    private val coroutineScope = applicationScope.childSupervisorScope()

    override fun fetch(requestId: Int): Boolean {
        // Any exception from the repository or builder reaches the callback as a load failure with
        // the same requestId instead of crashing.
        val handler = CoroutineExceptionHandler { _, e -> callback.onAdFailedToLoad(e, requestId) }
        coroutineScope.launch(handler) {
            val response = repository.getBookmakerBonuses()

            val item = itemBuilder.build(response)

            callback.onCustomAdLoaded(item, requestId)
        }
        // Returns true at once: the result arrives later through the callback, never through this
        // value.
        return true
    }

    override fun onDestroy() {
        coroutineScope.cancel()
    }
}

/*
 * Loads the WhoWin data for one news item and turns ad placeholders into full ad items.
 * preloadApiData and getFullAdItem both go through getApiData. getApiData stores the repository
 * result in apiDataState and marks a fetch in progress with apiDataLoadingState. shouldLoad reads
 * the stored result, so a news item already known to have empty or bad data stops asking for the
 * ad. A stored Error does not block it, and the next call fetches again.
 */
package ru.pelrorex.modules.feed.ads.whowin

import dagger.Lazy
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import ru.pelrorex.modules.core.api.datasource.params.ItemParams
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.config.app.FunctionsConfig
import ru.pelrorex.modules.feed.ads.whowin.adapter.WhoWinAdFullItem
import ru.pelrorex.modules.feed.ads.whowin.adapter.WhoWinAdPartialItem
import ru.pelrorex.modules.feed.ads.whowin.data.WhoWinApiDataResult
import ru.pelrorex.modules.feed.ads.whowin.data.WhoWinRepository

class WhoWinDelegate @AssistedInject constructor(
        @Assisted private val newsId: Long,
        private val funcConfig: FunctionsConfig,
        private val whoWinRepository: Lazy<WhoWinRepository>,
) {

    @AssistedFactory
    interface Factory {

        /**
         * Supplies newsId when the delegate is created; the config and the repository come from
         * injection.
         */
        fun create(newsId: Long): WhoWinDelegate
    }

    private val apiDataState = MutableStateFlow<WhoWinApiDataResult?>(null)
    private val apiDataLoadingState = MutableStateFlow(false)

    suspend fun getFullAdItem(item: WhoWinAdPartialItem): WhoWinAdFullItem {
        return when (val apiData = getApiData()) {
            WhoWinApiDataResult.BadData -> throw WhoWinBadApiDataException()
            WhoWinApiDataResult.Empty -> throw WhoWinNoApiDataException()
            is WhoWinApiDataResult.Error -> throw apiData.throwable
            is WhoWinApiDataResult.Success -> {
                // Building the full item can throw, for example when a color in the ad cannot be
                // parsed. Any such failure is reported as ad data trouble rather than as an API
                // result.
                try {
                    item + apiData.data
                } catch (e: Exception) {
                    throw WhoWinBadAdManagerDataException(e)
                }
            }
        }

    }

    suspend fun preloadApiData() {
        getApiData()
    }

    fun shouldLoad(itemParams: ItemParams): Boolean {
        return itemParams.docType == DocType.NEWS && funcConfig.showWhoWin && !isApiDataUnavailable()
    }

    // Concurrent callers wait for the result of the load already in progress
    private suspend fun getApiData(): WhoWinApiDataResult {
        // An Error result does not count as loaded, so the first call after a failure starts a new
        // fetch instead of returning the old error.
        return if (apiDataLoadingState.value || isApiDataLoaded()) {
            apiDataState.filterNotNull().first()
        } else {
            apiDataLoadingState.value = true
            try {
                whoWinRepository.get().getWhoWinData(newsId, funcConfig.whoWinBookmakerId).also {
                    apiDataState.value = it
                }
            } finally {
                // The flag is cleared in finally so that a fetch that throws does not leave later
                // callers suspended forever on a null state.
                apiDataLoadingState.value = false
            }
        }
    }

    private fun isApiDataLoaded(): Boolean {
        return apiDataState.value != null && apiDataState.value !is WhoWinApiDataResult.Error
    }

    private fun isApiDataUnavailable(): Boolean {
        return apiDataState.value != null && (apiDataState.value == WhoWinApiDataResult.Empty || apiDataState.value == WhoWinApiDataResult.BadData)
    }

    class WhoWinNoApiDataException : Exception()
    class WhoWinBadApiDataException : Exception()
    class WhoWinBadAdManagerDataException(cause: Exception) : Exception(cause)
}

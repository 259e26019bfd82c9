/*
 * Handles a failed data-load coroutine, branching on refresh. A refresh failure reports a
 * match-load error and either stops the refreshing flag or falls back to the error zero-data
 * screen. Any other failure clears the day state, shows error zero-data and schedules a reload
 * once connected. The exception is logged either way.
 */
package ru.pelrorex.modules.matchcenter.ui.viewmodels

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update
import ru.pelrorex.modules.matchcenter.ui.viewmodels.MatchCenterPageViewModel.UiState
import timber.log.Timber

class LoadInitialDataExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val refresh: Boolean,
    private val model: MatchCenterPageViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (refresh) {
            model.matchCenterViewModel.showMatchesLoadError()
            // A Ready state keeps its data and only stops refreshing, while Loading has nothing to
            // keep and is replaced by error zero-data.
            model._stateFlow.update { state ->
                when (state) {
                    is UiState.Ready -> state.copy(refreshing = false)
                    UiState.Loading -> model.createErrorZeroData()
                    is UiState.ZeroData -> state
                }
            }
        } else {
            model.dayState = null
            model._stateFlow.update { model.createErrorZeroData() }
            model.reloadWhenConnected()
        }
        Timber.e(exception)
    }
}

/*
 * Handles a failed podcast load in the view model's coroutine by logging the error and rewriting
 * the view model's shared state flow. The refresh flag is fixed when the handler is made for one
 * load, and it picks the outcome. A failed refresh keeps the Ready items, clears the refreshing
 * flag and shows a toast. Any other failure replaces the state with Error holding one zero-data
 * item.
 */
package ru.pelrorex.modules.podcasts.ui.viewmodels

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update

import ru.pelrorex.modules.core.ui.items.ZeroDataItem
import ru.pelrorex.modules.podcasts.R

import timber.log.Timber

internal class LoadExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: PodcastsListViewModel,
    private val refresh: Boolean
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * Only uncaught failures of the load coroutine reach here, and cancelling its job for a newer
     * load does not.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.e(exception)
        viewModel._stateFlow.update {
            when (refresh) {
                true -> {
                    viewModel.toastManager.show(R.string.error_view_title)
                    (it as PodcastsListViewModel.UiState.Ready).copy(isRefreshing = false)
                }
                else -> {
                    PodcastsListViewModel.UiState.Error(
                        items = listOf(
                            ZeroDataItem(
                                image = R.drawable.ic_error,
                                action = R.string.action_retry,
                                message = R.string.error_view_title
                            )
                        )
                    )
                }
            }
        }
    }
}

/*
 * Loads the podcast list through the repository and exposes it to the screen as a UiState flow. A
 * load starts on creation and on retry or refresh. Each load cancels the previous one, sets
 * Loading or the refreshing flag, and on success publishes Ready with a PodcastsHeaderItem ahead
 * of the fetched items. Failures go to LoadExceptionHandler, which writes to the same internal
 * flow.
 */
package ru.pelrorex.modules.podcasts.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.ToastManager
import ru.pelrorex.modules.podcasts.repository.PodcastsRepository
import ru.pelrorex.modules.podcasts.ui.items.PodcastsHeaderItem

class PodcastsListViewModel @Inject constructor(
    private val repository: PodcastsRepository,
    @Named("podcasts_apps_link") private val podcastsAppsLink: String,
    internal val toastManager: ToastManager
) : ViewModel() {

    /**
     * Internal so that LoadExceptionHandler can write to it, while the screen reads only the
     * read-only stateFlow.
     */
    internal val _stateFlow = MutableStateFlow<UiState>(UiState.Loading)
    val stateFlow = _stateFlow.asStateFlow()

    /**
     * The running load, kept so that a newer load can cancel it first.
     */
    private var job: Job? = null

    init {
        load(false)
    }

    fun retry() {
        load(false)
    }

    fun refresh() {
        load(true)
    }

    private fun load(refresh: Boolean) {
        job?.cancel()
        // Decided at call time, so refresh() while the state is Loading or Error runs a full load
        // and shows Loading instead.
        val refreshing = refresh && _stateFlow.value is UiState.Ready
        val exceptionHandler = LoadExceptionHandler(CoroutineExceptionHandler, this, refreshing)
        job = viewModelScope.launch(exceptionHandler) {
            _stateFlow.update {
                when (refreshing) {
                    // A refresh keeps the current items on screen and only raises the refreshing
                    // flag. It applies only when the state is already Ready; otherwise a full load runs.
                    true -> (it as UiState.Ready).copy(isRefreshing = true)
                    else -> UiState.Loading
                }
            }
            val items = repository.getPodcasts()
            // Replaces the whole state with the header first and resets isRefreshing to false.
            _stateFlow.value = UiState.Ready(
                listOf(
                    PodcastsHeaderItem(
                        podcastsAppsLink = podcastsAppsLink
                    )) + items,
                false
            )
        }
    }

    sealed interface UiState {

        object Loading : UiState

        data class Ready(
            val items: List<Item>,
            val isRefreshing: Boolean = false
        ) : UiState

        data class Error(val items: List<Item>) : UiState
    }
}

/*
 * Holds the state of a screen that shows one poll. It reads the poll id from saved state, asks a
 * PollController to load that poll, and exposes Loading or Showing through stateFlow. The
 * controller delivers its results through the setList callback, and retry and vote both go to the
 * same controller.
 */
package ru.pelrorex.modules.feed.extended.ui.viewmodels

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.pelrorex.modules.core.ui.viewmodels.BaseViewModel
import ru.pelrorex.modules.feed.ui.items.content.PollItem
import ru.pelrorex.modules.feed.ui.viewmodels.PollController

class PollViewModel @AssistedInject constructor(
    @Assisted savedState: SavedStateHandle,
    val pollControllerFactory: PollController.Factory,
) : BaseViewModel() {

    sealed interface UiState {
        data class Showing(val pollItem: PollItem) : UiState
        object Loading : UiState
        object Error : UiState
    }

    private val _stateFlow = MutableStateFlow<UiState>(UiState.Loading)
    val stateFlow: StateFlow<UiState> = _stateFlow.asStateFlow()

    /**
     * Read as Number so that either an Int or a Long extra works, and a missing extra throws
     * during construction.
     */
    val pollId = savedState.get<Number>(EXTRA_POLL_ID)!!.toLong()

    private val controller = pollControllerFactory
        .create(
            viewModelScope,
            setList = { items ->
                val pollItem = items.first() as PollItem
                _stateFlow.value = UiState.Showing(pollItem)
            },
        )

    /**
     * This runs after the flow and controller initializers above, because Kotlin runs initializers
     * and init blocks in declaration order.
     */
    init {
        loadPoll(silent = false)
    }

    fun retry() {
        loadPoll(silent = false)
    }

    private fun loadPoll(silent: Boolean) {
        if (!silent) {
            _stateFlow.value = UiState.Loading
        }
        // The poll is the only item of this screen's list.
        controller.loadPoll(pollId) { 0 }
    }

    fun vote(answerId: Long, optionId: Long) {
        controller.vote(answerId, optionId)
    }

    companion object {
        const val EXTRA_POLL_ID = "EXTRA_POLL_ID"
    }

    @AssistedFactory
    fun interface Factory {
        fun create(savedState: SavedStateHandle): PollViewModel
    }
}

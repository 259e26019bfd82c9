/*
 * Shows a manual update passed in through SavedStateHandle together with its current download
 * status. When it is created, it initialises the Updater with viewModelScope and the update, then
 * copies each status the Updater emits into the state. A download click is passed on to the
 * Updater.
 */
package ru.pelrorex.modules.core.manualupdate.ui.viewmodels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.Channel.Factory.BUFFERED
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import ru.pelrorex.modules.core.manualupdate.Updater
import ru.pelrorex.modules.core.manualupdate.model.DownloadStatus
import ru.pelrorex.modules.core.manualupdate.model.ManualUpdate
import ru.pelrorex.modules.core.ui.viewmodels.BaseViewModel

class ManualUpdateContentViewModel @AssistedInject constructor(
    @Assisted savedStateHandle: SavedStateHandle,
    private val updater: Updater
) : BaseViewModel() {
    /**
     * The non-null assertion throws if the handle lacks this key, so whoever creates the view
     * model must put the update there.
     */
    val update: ManualUpdate = savedStateHandle.get<ManualUpdate>(EXTRA_MANUAL_UPDATE)!!

    /**
     * Starts as NOT_LOADING until the Updater emits its first status.
     */
    private val _stateFlow = MutableStateFlow(UiState(update, DownloadStatus.NOT_LOADING))
    val stateFlow: StateFlow<UiState> = _stateFlow.asStateFlow()

    private val _sideEffects = Channel<SideEffect>(BUFFERED)
    val sideEffects: Flow<SideEffect> = _sideEffects.receiveAsFlow()

    /**
     * Both the Updater and the status collection run in viewModelScope, so the collection is
     * cancelled when the view model is cleared.
     */
    init {
        updater.init(viewModelScope, update)
        updater.status
            .onEach { newStatus ->
                _stateFlow.update {
                    // copy keeps the update and replaces only the status.
                    it.copy(status = newStatus)
                }
            }
            .launchIn(viewModelScope)
    }

    fun onDownloadClick() {
        updater.download()
    }

    data class UiState(
        val update: ManualUpdate,
        val status: DownloadStatus
    )

    sealed interface SideEffect

    @AssistedFactory
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): ManualUpdateContentViewModel
    }

    companion object {
        /**
         * Public so that the caller can put the update into the arguments under the same key.
         */
        const val EXTRA_MANUAL_UPDATE = "EXTRA_MANUAL_UPDATE"
    }
}

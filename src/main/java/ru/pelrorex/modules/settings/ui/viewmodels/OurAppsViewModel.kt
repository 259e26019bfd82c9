/*
 * Loads the list of apps for the screen and exposes it as a state flow that starts as Loading. If
 * a group item was passed in the saved state, its apps are shown at once; otherwise the list is
 * fetched from the repository in a coroutine, and a failure becomes an Error state and is logged.
 * load runs once from init and can be called again to retry. Installed-app change events from the
 * repository are shared to the UI separately from the state.
 */
package ru.pelrorex.modules.settings.ui.viewmodels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.viewmodels.BaseViewModel
import ru.pelrorex.modules.settings.data.repositories.OurAppsRepository
import ru.pelrorex.modules.settings.ui.items.apps.AppGroupItem
import timber.log.Timber

class OurAppsViewModel @AssistedInject constructor(
    private val ourAppsRepository: OurAppsRepository,
    @Assisted private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    @AssistedFactory
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): OurAppsViewModel
    }

    sealed class State {
        object Loading : State()
        class Ready(val items: List<Item>) : State()
        class Error(val throwable: Throwable) : State()
    }

    private val _stateFlow = MutableStateFlow<State>(State.Loading)
    val stateFlow: StateFlow<State> = _stateFlow.asStateFlow()

    /**
     * The shared flow subscribes upstream on the first collector and stays subscribed until
     * viewModelScope is cancelled; with a replay of 0, events sent while nobody collects are lost.
     */
    val installedAppsChanges: SharedFlow<Unit> = ourAppsRepository.observeInstalledAppChanges()
        .shareIn(viewModelScope, SharingStarted.Lazily, 0)

    /**
     * This is null when the argument is absent, which selects the repository path in load.
     */
    private val groupItem: AppGroupItem? = savedStateHandle[EXTRA_GROUP_ITEM]

    /**
     * This must come after groupItem is declared, because property initializers and init blocks
     * run in source order, and load reads groupItem.
     */
    init {
        load()
    }

    fun load() {
        // Если группа передана в аргументах, показываем только её приложения.
        if (groupItem != null) {
            _stateFlow.value = State.Ready(groupItem.appItems)

        } else {
            // The handler catches a failure thrown by getOurApps and stores it as Error state, so
            // the exception does not reach the scope's default uncaught handling.
            val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
                _stateFlow.value = State.Error(throwable)
                Timber.e(throwable)
            }
            // The state keeps its previous value until the fetch finishes, and it is replaced only
            // on success or failure.
            viewModelScope.launch(exceptionHandler) {
                val items = ourAppsRepository.getOurApps()
                _stateFlow.value = State.Ready(items)
            }
        }
    }

    companion object {
        const val EXTRA_GROUP_ITEM = "EXTRA_GROUP_ITEM"
    }

}

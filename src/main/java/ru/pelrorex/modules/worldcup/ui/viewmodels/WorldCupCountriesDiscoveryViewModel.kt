/*
 * Drives a country-picking screen through one immutable UiState held in a MutableStateFlow and
 * exposed read-only. On creation it loads the discovery countries and, independently, enables the
 * close button after a delay. Taps toggle a country's favorite flag by replacing the whole item
 * list. saveSelection marks discovery complete and then writes the current items to the
 * repository.
 */
package ru.pelrorex.modules.worldcup.ui.viewmodels

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.pelrorex.modules.core.ui.viewmodels.BaseViewModel
import ru.pelrorex.modules.worldcup.data.repositories.WorldCupRepository
import ru.pelrorex.modules.worldcup.ui.items.WorldCupDiscoveryCountryItem
import ru.pelrorex.modules.worldcup.utils.discovery.WorldCupTagDiscovery

class WorldCupCountriesDiscoveryViewModel @Inject constructor(
    private val repository: WorldCupRepository,
    private val applicationScope: CoroutineScope,
    private val discovery: WorldCupTagDiscovery
) : BaseViewModel() {

    data class UiState(
        val items: List<WorldCupDiscoveryCountryItem> = emptyList(),
        val closeEnabled: Boolean = false
    ) {
        /**
         * Computed at most once per UiState instance; each copy gets its own value. NONE skips
         * locking, so this assumes single-thread reads.
         */
        val nextButtonEnabled by lazy(LazyThreadSafetyMode.NONE) {
            items.any { it.isFavorite }
        }
    }

    private val _stateFlow = MutableStateFlow(UiState())

    val stateFlow: StateFlow<UiState> = _stateFlow.asStateFlow()

    init {
        // Both coroutines start concurrently, so the close button may be enabled before the
        // countries arrive.
        loadCountries()
        showCloseButtonWithDelay()
    }

    private fun loadCountries() {
        viewModelScope.launch {
            val countries = repository.getDiscoveryCountries()
            _stateFlow.update {
                it.copy(items = countries)
            }
        }
    }

    private fun showCloseButtonWithDelay() {
        viewModelScope.launch {
            // Close is enabled 3000 ms after creation, or never if the scope is cancelled first.
            delay(3000)
            _stateFlow.update {
                it.copy(closeEnabled = true)
            }
        }
    }

    fun onCountryClick(clickedItem: WorldCupDiscoveryCountryItem) {
        _stateFlow.update { state ->
            val updatedItems = state.items.map { item ->
                if (clickedItem.country == item.country) {
                    // The flag is flipped from clickedItem, not the stored item. If a stale item
                    // with isFavorite=false is clicked twice, the result stays true.
                    item.copy(isFavorite = !clickedItem.isFavorite)
                } else {
                    item
                }
            }
            state.copy(items = updatedItems)
        }
    }

    fun saveSelection() {
        // Discovery completion is signalled before the save runs.
        discovery.notifyCountriesCompleted()
        // Saved in the application scope so the write outlives this screen
        applicationScope.launch {
            // Reads the state when the coroutine runs, not when saveSelection is called.
            val items = _stateFlow.value.items
            repository.saveFavoriteCountries(items)
        }
    }
}

/*
 * Drives a paged list of transfers that can be filtered by status, period and move type. Selector
 * callbacks and onTransferTypeSelected write into three state flows, and a combine over them calls
 * paginator.reload. The paging source factory reads those flows each time it builds a source, so a
 * reload uses the new filters. The source reports available periods back through onPeriodsLoaded,
 * which fills the period selector. The paginator's first-page load state becomes a UiState on
 * stateFlow, while appendState exposes the append part separately.
 */
package ru.pelrorex.modules.match.transfers.ui.viewmodels

import android.content.Context

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.view.assist.Selector
import ru.pelrorex.modules.core.ui.viewmodels.BaseViewModel
import ru.pelrorex.modules.core.util.ResourceManager
import ru.pelrorex.modules.core.util.paginator.Paginator
import ru.pelrorex.modules.core.util.paginator.SimplePaginator
import ru.pelrorex.modules.match.transfers.analytics.TransfersEvents
import ru.pelrorex.modules.match.transfers.applinks.TransfersApplinks
import ru.pelrorex.modules.match.transfers.data.api.model.TransferMoveType
import ru.pelrorex.modules.match.transfers.data.api.model.TransferPeriod
import ru.pelrorex.modules.match.transfers.data.api.model.TransferTagType
import ru.pelrorex.modules.match.transfers.data.repositories.TransfersPagingSource
import ru.pelrorex.modules.match.transfers.ui.TransfersParams
import ru.pelrorex.modules.match_transfers.R

import timber.log.Timber

class TransfersViewModel @AssistedInject constructor(
    @Assisted savedStateHandle: SavedStateHandle,
    appContext: Context,
    sourceFactory: TransfersPagingSource.Factory,
    private val resourceManager: ResourceManager,
    private val analytics: Analytics
) : BaseViewModel() {

    /**
     * Both keys must be present in the SavedStateHandle before construction, or the !! throws a
     * NullPointerException.
     */
    private val params = savedStateHandle.get<TransfersParams>(EXTRA_PARAMS)!!
    private val fromSidebar = savedStateHandle.get<Boolean>(EXTRA_FROM_SIDEBAR)!!

    /**
     * Placeholder shown while no periods are known; its id -1 matches the fallback id used in
     * onPeriodsLoaded when no period matches.
     */
    private val emptySelectorItem = Selector.Item(-1, "")

    private val _stateFlow = MutableStateFlow<UiState>(UiState.Loading)
    val stateFlow: StateFlow<UiState> get() = _stateFlow.asStateFlow()

    /**
     * Choosing a status clears the chosen period and resets the period list to the placeholder, so
     * a period from the previous status is not kept. The list is refilled only when
     * onPeriodsLoaded is next called.
     */
    val statusSelector = Selector(
        appContext,
        { item ->
            _selectedVerifiedStatus.value = item.id == STATUS_ID_VERIFIED
            _selectedPeriod.value = null
            periodSelector.setItems(arrayOf(emptySelectorItem))
            trackStatusSelector()
        },
        "statusSelector"
    )
    /**
     * Choosing the placeholder leaves the selected period unchanged. The cast holds for items
     * built by buildTransferPeriods, whose data is a TransferPeriod.
     */
    val periodSelector = Selector(
        appContext,
        { item ->
            if (item != emptySelectorItem)
                _selectedPeriod.value = item.data as TransferPeriod
        },
        "periodSelector",
    )

    /**
     * Filters exist only for tag screens. The move-type filter also needs a tag type other than
     * ALL, and in that case it starts at IN instead of ALL.
     */
    val showFilters = params is TransfersParams.Tag
    val showMoveTypeFilter = params is TransfersParams.Tag && params.type != TransferTagType.ALL
    private val _selectedMoveType = MutableStateFlow(
        if (showMoveTypeFilter) TransferMoveType.IN else TransferMoveType.ALL
    )
    val moveType: StateFlow<TransferMoveType> get() = _selectedMoveType.asStateFlow()
    private val _selectedVerifiedStatus = MutableStateFlow(true)
    private val _selectedPeriod = MutableStateFlow<TransferPeriod?>(null)

    private val _periodsReady = MutableStateFlow(false)
    val periodsReady: StateFlow<Boolean> get() = _periodsReady.asStateFlow()
    /**
     * Screen link reported with analytics events. It is rebuilt when the move type changes.
     */
    private var appLink: AppLink = TransfersApplinks.Transfers(fromSidebar, params, moveType.value)

    /**
     * The factory lambda reads the filter flows at call time, so every source built after a reload
     * sees the current filters.
     */
    private val paginator = SimplePaginator<Int, Item>(
        pageSize = PAGE_SIZE,
        parentScope = viewModelScope,
        sourceFactory = {
            sourceFactory.create(params, _selectedVerifiedStatus.value, _selectedPeriod.value, _selectedMoveType.value, ::onPeriodsLoaded)
        }
    )

    // Append-state of the paginator, emitted only when it changes.
    val appendState: Flow<Paginator.LoadState>
        get() = TransfersViewModelAppendStateFlow(paginator.loadStateFlow).distinctUntilChanged()

    /**
     * StateFlows always hold a value, so combine emits once right away. That first emission
     * triggers the initial reload, with no separate load call.
     */
    init {
        if (showFilters) {
            statusSelector.setInitialItems(buildStatuses())
            periodSelector.setInitialItems(arrayOf(emptySelectorItem))
        }
        // Any filter change restarts loading from the first page.
        combine(_selectedVerifiedStatus, _selectedPeriod, _selectedMoveType) { _, _, _ ->
            paginator.reload()
        }.launchIn(viewModelScope)

        // Only the first-page load state drives the screen state. Append progress is left to
        // appendState.
        TransfersViewModelLoadStateFlow(paginator.loadStateFlow)
            .onEach { loadState ->
                val state = when (loadState) {
                    is Paginator.LoadState.Error -> {
                        Timber.e(loadState.throwable)
                        UiState.Error(
                            message = resourceManager.getString(R.string.error_view_title)
                        )
                    }

                    // Any state that is neither Error nor Loaded, such as idle or loading, is
                    // shown as Loading.
                    !is Paginator.LoadState.Loaded -> {
                        UiState.Loading
                    }

                    else -> {
                        // A Loaded state with no items is shown as Empty, not as an empty list.
                        if (paginator.currentList.isNotEmpty()) {
                            UiState.Ready(items = paginator.currentList)
                        } else {
                            UiState.Empty(
                                message = resourceManager.getString(R.string.transfers_empty_data)
                            )
                        }
                    }
                }
                _stateFlow.value = state
            }
            .launchIn(viewModelScope)
    }

    /**
     * StateFlow drops equal values, so choosing the current move type again causes no reload. A
     * new value reloads through the combine in init.
     */
    fun onTransferTypeSelected(moveType: TransferMoveType) {
        _selectedMoveType.value = moveType
        appLink = TransfersApplinks.Transfers(fromSidebar, params, moveType)
        trackScreen()
    }

    fun retry() {
        paginator.retry()
    }

    fun onScroll(position: Int) {
        paginator.onScroll(position)
    }

    /**
     * Ignored on screens without filters. Example: three periods get ids 0, 1 and 2. If
     * selectedValue equals the second one's value, id 1 is selected. If nothing matches, or
     * selectedValue is null, id -1 is used.
     */
    internal fun onPeriodsLoaded(result: List<TransferPeriod>?, selectedValue: String?) {
        if (!showFilters) return
        val periods = buildTransferPeriods(result)
        val selectedId = periods.firstOrNull { (it.data as TransferPeriod).value == selectedValue }?.id ?: -1L
        periodSelector.setSelectionById(selectedId)
        periodSelector.setInitialItems(periods)
        // This class never sets the flag back to false.
        _periodsReady.value = true
    }

    /**
     * A null result yields no items. Each id is the period's index in the list.
     */
    private fun buildTransferPeriods(periods: List<TransferPeriod>?): Array<Selector.Item> {
        if (periods == null) return arrayOf()
        return periods.mapIndexed { i, p -> Selector.Item(i.toLong(), p.name, p) }.toTypedArray()
    }

    /**
     * The ids are the constants that the status callback compares against to set the verified
     * flag.
     */
    private fun buildStatuses(): Array<Selector.Item> {
        return arrayOf(
            Selector.Item(STATUS_ID_VERIFIED, resourceManager.getString(R.string.transfers_status_verified), null),
            Selector.Item(STATUS_ID_RUMOURS, resourceManager.getString(R.string.transfers_status_rumours), null),
        )
    }

    fun trackScreen() {
        analytics.trackScreen(appLink)
    }
    /**
     * Runs after the callback has stored the new status, so the event carries the newly chosen
     * value.
     */
    private fun trackStatusSelector() {
        analytics.track(TransfersEvents.StatusSwitch(_selectedVerifiedStatus.value), appLink)
    }

    // Loads transfer pages using the currently selected filters.
    sealed class UiState {
        object Loading : UiState()
        class Empty(val message: String) : UiState()
        class Error(val message: String) : UiState()
        /**
         * Holds the paginator's currentList as it was when the Loaded state arrived.
         */
        class Ready(val items: List<Item>) : UiState()
    }

    /**
     * Only the SavedStateHandle is supplied at creation. The other constructor arguments come from
     * injection.
     */
    @AssistedFactory
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle) : TransfersViewModel
    }

    companion object {
        const val EXTRA_PARAMS = "EXTRA_PARAMS"
        const val EXTRA_FROM_SIDEBAR = "EXTRA_FROM_SIDEBAR"
        private const val STATUS_ID_VERIFIED = 0L
        private const val STATUS_ID_RUMOURS = 1L
        private const val PAGE_SIZE = 20
    }
}

/*
 * Loads a tournament's statistics for one season and publishes them as a UiState through
 * stateFlow. Construction runs initialLoad, which fetches the tournament info and seasons by tag
 * id when the saved state lacks them, fills the season selector, then calls loadSeason. loadSeason
 * fetches stats, builds a map from stat type id to items on a background dispatcher, stores it and
 * lets handleResult fill the type selector and emit the selected type's items. Picking a season
 * reruns loadSeason, and picking a type reads the stored map without calling the repository.
 * Errors in either coroutine are logged and end in an error ZeroData state.
 */
package ru.pelrorex.modules.match.ui.viewmodels.tournament

import android.content.Context
import android.widget.Spinner
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import ru.pelrorex.modules.core.applinks.TagApplinks
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.items.ZeroDataItem
import ru.pelrorex.modules.core.ui.view.assist.Selector
import ru.pelrorex.modules.core.ui.viewmodels.BaseViewModel
import ru.pelrorex.modules.core.util.TagTabId
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.api.model.BaseSeason
import ru.pelrorex.modules.match.api.model.tournament.TournamentStatsTypes
import ru.pelrorex.modules.match.legacy.api.model.tournament.TournamentInfo
import ru.pelrorex.modules.match.legacy.ui.builders.TournamentSelectorItemBuilder
import ru.pelrorex.modules.match.repository.tournament.TournamentRepository
import ru.pelrorex.modules.match.ui.items.builders.tournament.stats.TournamentStatsBuilder
import timber.log.Timber

class TournamentStatViewModel @AssistedInject constructor(
        @Assisted savedStateHandle: SavedStateHandle,
        private val repository: TournamentRepository,
        private val statsBuilder: TournamentStatsBuilder,
        private val appContext: Context
) : BaseViewModel() {

    private val _stateFlow = MutableStateFlow<UiState>(UiState.Loading)
    val stateFlow: StateFlow<UiState> = _stateFlow.asStateFlow()

    /**
     * Missing ids default to 0, and a tag id of 0 makes initialLoad skip the tournament fetch.
     */
    var tournamentId: Long = savedStateHandle.get<Long>(EXTRA_TOURNAMENT_ID) ?: 0
    var tournamentTagId: Long = savedStateHandle.get<Long>(EXTRA_TOURNAMENT_TAG_ID) ?: 0
    var tournamentInfo: TournamentInfo? = savedStateHandle.get<TournamentInfo>(EXTRA_TOURNAMENT_INFO)
    var seasons: List<BaseSeason>? = savedStateHandle.get<List<BaseSeason>>(EXTRA_SEASONS)
    /**
     * The flag must be present in the saved state, because `!!` throws at construction when it is
     * absent.
     */
    val fromSidebar = savedStateHandle.get<Boolean>(EXTRA_FROM_SIDEBAR)!!

    /**
     * Latest built map, keyed by stat type id, which showStats reads when the user picks a type.
     */
    private var statsMap: Map<Int, List<Item>> = emptyMap()

    /**
     * Season picks pass changeSeason = true, so items already on screen stay visible while the new
     * season loads.
     */
    val seasonSelector = Selector(appContext, { loadSeason(it.id, true) }, "seasonSelector")
    val typeSelector = Selector(appContext, { showStats(it.id) }, "typeSelector")

    init {
        initialLoad()
    }

    /**
     * Selector ids are the map keys widened to Long, so showStats can turn them back into map keys
     * with toInt().
     */
    private fun convertToSpinnerStats(types: Set<Int>): Array<Selector.Item> {
        return types
                .map {
                    val statType = TournamentStatsTypes.byId(it)
                    Selector.Item(statType.id.toLong(), appContext.getString(statType.nameRes))
                }
                .toTypedArray()
    }

    private fun initialLoad() {
        val handler = CoroutineExceptionHandler { _, throwable ->
            Timber.e(throwable)
            setZeroData()
        }

        viewModelScope.launch(handler) {
            _stateFlow.value = UiState.Loading

            // The fetch runs only when no info was passed and the tag id is positive; with
            // neither, tournamentInfo stays null.
            if (tournamentInfo == null && tournamentTagId > 0L) {
                val data = repository.getTournamentWithSeasons(tournamentTagId, true)
                tournamentInfo = data.info
                seasons = data.seasons
            }

            seasons?.takeIf { it.isNotEmpty() }?.let {
                seasonSelector.setInitialItems(TournamentSelectorItemBuilder.build(it.toTypedArray()))
            }

            // Read after setInitialItems, so it is the season the selector picked; it is 0 when
            // there are no seasons or nothing is selected.
            val seasonId = seasons?.takeIf { it.isNotEmpty() }
                ?.let { seasonSelector.selectedItem?.id }
                ?: 0L

            loadSeason(seasonId)
        }
    }

    private fun loadSeason(seasonId: Long, changeSeason: Boolean = false) {
        val handler = CoroutineExceptionHandler { _, throwable ->
            Timber.e(throwable)
            setZeroData()
        }

        viewModelScope.launch(handler) {
            // With null info, `!!` throws inside the coroutine, and the handler turns this into
            // the error state.
            val tournamentInfo = tournamentInfo!!

            // Runs before the fetch, so the screen shows Loading or the kept items while the
            // request is in flight.
            handleOnSubscribeState(changeSeason)

            val result = repository.getStat(tournamentInfo.id, seasonId)

            val statsMap = withContext(Dispatchers.Default) {
                statsBuilder.build(result, tournamentInfo)
            }

            // Stored before handleResult so later type picks use this season's data.
            this@TournamentStatViewModel.statsMap = statsMap

            handleResult(statsMap)
        }
    }

    /**
     * Reruns the whole initial sequence, including the tournament fetch if info is still missing.
     */
    fun retry() = initialLoad()

    /**
     * Error state with a retry action, as opposed to the empty-result state in handleResult, which
     * has none.
     */
    private fun setZeroData() {
        val items = listOf(
                ZeroDataItem(
                        image = R.drawable.ic_error,
                        action = R.string.action_retry,
                        message = R.string.error_view_title
                )
        )
        _stateFlow.value = UiState.ZeroData(items)
    }

    private fun handleOnSubscribeState(changeSeason: Boolean) {
        // First load gives Loading, while a season switch from StatsReady(items, false) gives
        // StatsReady(items, true).
        _stateFlow.update { currentState ->
            if (changeSeason && currentState is UiState.StatsReady) {
                UiState.StatsReady(currentState.items, changeSeason)
            } else {
                UiState.Loading
            }
        }
    }

    private fun handleResult(statsMap: Map<Int, List<Item>>) {
        // An empty map means the season has no stats, not a failure, so no retry action is
        // offered.
        if (statsMap.isEmpty()) {
            val items = mutableListOf(
                    ZeroDataItem(
                            image = R.drawable.ic_cross,
                            message = R.string.zero_view_title
                    )
            )
            _stateFlow.value = UiState.ZeroData(items)
        } else {
            typeSelector.setInitialItems(convertToSpinnerStats(statsMap.keys))
            typeSelector.setEnabled(true)

            // getValue throws if the selected id is not a key, and that throw is caught by
            // loadSeason's handler.
            val statItems = statsMap.getValue(selectedTypeId)
            _stateFlow.value = UiState.StatsReady(statItems, false)
        }
    }

    /**
     * Falls back to 0 when the type selector has nothing selected.
     */
    private val selectedTypeId: Int
        get() = typeSelector.getSelectedItem()?.id?.toInt() ?: 0

    private fun showStats(statTypeId: Long) {
        val items = statsMap.getValue(statTypeId.toInt())
        _stateFlow.value = UiState.StatsReady(items, false)
    }

    fun bindSeasons(spinner: Spinner) {
        seasonSelector.bind(spinner)
    }

    fun bindTypes(spinner: Spinner) {
        typeSelector.bind(spinner)
    }

    /**
     * Prefers the tag id from loaded info over the one from saved state.
     */
    val appLink: AppLink
        get() = TagApplinks.Tag(
                TagApplinks.Type.TOURNAMENT,
                tournamentInfo?.tagId ?: tournamentTagId,
                TagTabId.STATS,
                fromSidebar
        )

    /**
     * changeSeason is true only while a season switch keeps old items; every result from a
     * finished load carries false.
     */
    sealed interface UiState {

        object Loading : UiState

        data class StatsReady(
                val items: List<Item>,
                val changeSeason: Boolean
        ) : UiState

        data class ZeroData(val items: List<Item>) : UiState

    }

    /**
     * Only the SavedStateHandle is passed at creation, and the other constructor arguments are
     * injected.
     */
    @AssistedFactory

    interface Factory {
        fun create(
                savedStateHandle: SavedStateHandle
        ): TournamentStatViewModel
    }

    /**
     * Keys read from the SavedStateHandle when the view model is constructed.
     */
    companion object {
        const val EXTRA_TOURNAMENT_ID = "EXTRA_TOURNAMENT_ID"
        const val EXTRA_TOURNAMENT_TAG_ID = "EXTRA_TOURNAMENT_TAG_ID"
        const val EXTRA_TOURNAMENT_INFO = "EXTRA_TOURNAMENT_INFO"
        const val EXTRA_SEASONS = "EXTRA_SEASONS"
        const val EXTRA_FROM_SIDEBAR = "EXTRA_FROM_SIDEBAR"
    }
}

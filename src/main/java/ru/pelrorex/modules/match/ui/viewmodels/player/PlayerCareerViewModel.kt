/*
 * Loads a player's career entries for a chosen tournament type and publishes them through two
 * state flows: one for the header (player info item plus available tournament types) and one for
 * the career list. On creation the header is built synchronously and the type selector filled,
 * then a career load starts. Choosing another type reloads careers while the old list stays
 * visible. Failures become a retry state, and empty results become a zero-data state.
 */
package ru.pelrorex.modules.match.ui.viewmodels.player

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.items.ZeroDataItem
import ru.pelrorex.modules.core.ui.view.assist.Selector
import ru.pelrorex.modules.core.ui.viewmodels.BaseViewModel
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.api.model.player.PlayerInfo
import ru.pelrorex.modules.match.legacy.entities.TournamentTypes
import ru.pelrorex.modules.match.repository.player.PlayerCareerRepository
import ru.pelrorex.modules.match.ui.items.player.PlayerInfoItemBuilder
import ru.pelrorex.modules.match.ui.items.player.career.PlayerInfoItem
import timber.log.Timber

class PlayerCareerViewModel @AssistedInject constructor(
        @Assisted savedStateHandle: SavedStateHandle,
        private val repository: PlayerCareerRepository,
        private val infoBuilder: PlayerInfoItemBuilder,
        private val context: Context
) : BaseViewModel() {

    sealed interface HeadersUiState {
        object Loading : HeadersUiState
        data class HeaderItemsReady(val headerItem: PlayerInfoItem, val items: List<TournamentTypes>, val loadingMore: Boolean = false) : HeadersUiState
    }

    sealed interface UiState {
        object Loading : UiState
        data class CareersReady(val items: List<Item>, val loadingMore: Boolean = false) : UiState
        data class ZeroData(val items: List<Item>, val loadingMore: Boolean = false) : UiState
    }

    /**
     * Throws if the handle has no EXTRA_PLAYER_INFO entry, so whoever creates the view model must
     * put it there.
     */
    val playerInfo = savedStateHandle.get<PlayerInfo>(EXTRA_PLAYER_INFO)!!

    private val _headersStateFlow = MutableStateFlow<HeadersUiState>(HeadersUiState.Loading)
    val headersStateFlow: StateFlow<HeadersUiState> = _headersStateFlow.asStateFlow()

    private val _stateFlow = MutableStateFlow<UiState>(UiState.Loading)
    val stateFlow: StateFlow<UiState> = _stateFlow.asStateFlow()

    /**
     * Declared above the init block, so the selector already exists when getHeaderItems fills it.
     * Each selection change reloads with changeTournament = true.
     */
    val typeSelector: Selector = Selector(context, { loadCareers(changeTournament = true) }, "tournamentTypeSelector")

    /**
     * Falls back to 0 when nothing is selected, for example when no tournament types exist and the
     * selector was never filled.
     */
    private val selectedTypeId: Int
        get() = typeSelector.selectedItem?.id?.toInt() ?: 0

    /**
     * Headers come first so the selector holds its items before loadCareers reads selectedTypeId.
     */
    init {
        getHeaderItems()
        loadCareers()
    }

    private fun loadCareers(changeTournament: Boolean = false) {
        // Any exception from the repository call replaces whatever state is shown with an error
        // item offering retry.
        val errorHandler = CoroutineExceptionHandler { _, e ->
            Timber.e(e)
            _stateFlow.update { UiState.ZeroData(listOf(ZeroDataItem(R.drawable.ic_error, R.string.action_retry, R.string.error_view_title))) }
        }
        viewModelScope.launch(errorHandler) {
            // Runs before the suspending fetch so the UI shows a loading state for its whole
            // duration.
            handleOnSubscribeState(changeTournament)
            val items = repository.getCareer(playerInfo, selectedTypeId)
            handleCareerResult(items)
        }
    }

    private fun handleCareerResult(items: List<Item>) {
        _stateFlow.update {
            if (items.isEmpty()) {
                val item = ZeroDataItem(R.drawable.ic_cross, message = R.string.zero_view_title)
                UiState.ZeroData(listOf(item))
            } else {
                UiState.CareersReady(items)
            }
        }
    }

    // When switching tournament type, keep the current careers visible while loading
    private fun handleOnSubscribeState(changeTournament: Boolean) {
        _stateFlow.update {
            // A loaded list plus a type change gives the same items with loadingMore = true. The
            // first load, a retry from ZeroData, or a type change while still Loading all give
            // full Loading.
            if (changeTournament && it is UiState.CareersReady) {
                UiState.CareersReady(it.items, changeTournament)
            } else {
                UiState.Loading
            }
        }
    }

    /**
     * Keeps the order of the types and turns each Int id into the Long id the selector uses.
     */
    private fun buildSelectorItems(list: List<TournamentTypes>): Array<Selector.Item> {
        return Array(list.size) { i ->
            val item = list[i]
            Selector.Item(item.id.toLong(), context.getString(item.nameResId))
        }
    }

    private fun getHeaderItems() {
        val item = infoBuilder.build(playerInfo)
        // A missing tournamentTypes list is treated as empty.
        val types = TournamentTypes.getTypes(playerInfo.sportId, playerInfo.tournamentTypes ?: emptyList())
        if (types.isNotEmpty()) {
            typeSelector.setInitialItems(buildSelectorItems(types))
        }
        _headersStateFlow.value = HeadersUiState.HeaderItemsReady(item, types)
    }

    /**
     * Public entry used for retry. It always passes false, so the list is replaced by Loading.
     */
    fun loadCareers() = loadCareers(false)

    @AssistedFactory
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): PlayerCareerViewModel
    }

    companion object {
        const val EXTRA_PLAYER_INFO = "EXTRA_PLAYER_INFO"
    }
}

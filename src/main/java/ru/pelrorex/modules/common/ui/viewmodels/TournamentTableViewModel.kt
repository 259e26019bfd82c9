/*
 * Drives a tournament table screen: it loads the seasons of one category, fills a season selector
 * with them, then loads the table for the selected season and publishes each step as a UiState
 * through stateFlow. Construction reads the category id from saved state and starts the season
 * load at once. A season change from the selector reloads seasons with changeSeason set, so a
 * table already on screen stays visible with a loading flag. Each load runs in viewModelScope
 * under a handler that turns any failure into a ZeroData state with a retry action, tagged SEASONS
 * or TABLE to mark which step failed.
 */
package ru.pelrorex.modules.common.ui.viewmodels

import android.content.Context

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import ru.pelrorex.modules.auto_biathlon.R
import ru.pelrorex.modules.common.repository.TournamentTableRepository
import ru.pelrorex.modules.common.ui.items.builders.SelectorSeasonsItemBuilder
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.items.ZeroDataItem
import ru.pelrorex.modules.core.ui.view.assist.Selector
import ru.pelrorex.modules.core.ui.viewmodels.BaseViewModel

import timber.log.Timber

@HiltViewModel(assistedFactory = TournamentTableViewModel.Factory::class)
internal class TournamentTableViewModel @AssistedInject constructor(
    @Assisted savedStateHandle: SavedStateHandle,
    @ApplicationContext appContext: Context,
    private val repository: TournamentTableRepository,
    private val builder: SelectorSeasonsItemBuilder
) : BaseViewModel() {

    /**
     * ZeroData.type holds SEASONS or TABLE; loadingMore is true only while a season change
     * refreshes data behind a table that is still shown.
     */
    sealed interface UiState {
        object Loading : UiState
        data class ZeroData(val type: String, val items: List<Item>) : UiState
        data class TableReady(val items: List<Item>, val loadingMore: Boolean = false) : UiState
        /**
         * Used only when both lists of the repository pair are non-empty.
         */
        data class TableReadyDivided(
            val items: Pair<List<Item>, List<Item>>,
            val loadingMore: Boolean = false
        ) : UiState
    }

    companion object {
        const val SEASONS = "seasons"
        const val TABLE = "table"
        const val EXTRA_CATEGORY_ID = "EXTRA_CATEGORY_ID"
    }

    @AssistedFactory
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): TournamentTableViewModel
    }

    /**
     * The !! makes construction throw if the category id extra is absent.
     */
    private val categoryId = savedStateHandle.get<Long>(EXTRA_CATEGORY_ID)!!
    /**
     * The selector's callback passes changeSeason = true, so choosing a season refetches the
     * season list before the table.
     */
    val seasonSelector = Selector(appContext, { loadSeasons(true) }, "seasonSelector")
    private val _stateFlow = MutableStateFlow<UiState>(UiState.Loading)
    val stateFlow: StateFlow<UiState> = _stateFlow.asStateFlow()

    init {
        loadSeasons()
    }

    fun loadSeasons() {
        loadSeasons(false)
    }

    private fun loadSeasons(changeSeason: Boolean = false) {
        val prefix = CoroutineExceptionHandler { _, throwable ->
            Timber.e(throwable)
            _stateFlow.update {
                UiState.ZeroData(
                    SEASONS,
                    listOf(
                        ZeroDataItem(
                            message = R.string.error_happened_try_later,
                            action = R.string.action_retry
                        )
                    )
                )
            }
        }
        // Failures anywhere in this coroutine, including getSeasons, end in a SEASONS ZeroData
        // with a retry action.
        viewModelScope.launch(prefix) {
            _stateFlow.update {
                // Only a season change over a shown table keeps its items with loadingMore = true;
                // any other case, including a ZeroData on screen, is replaced by Loading.
                if (changeSeason && it is UiState.TableReady) {
                    UiState.TableReady(it.items, true)
                } else if (changeSeason && it is UiState.TableReadyDivided) {
                    UiState.TableReadyDivided(it.items, true)
                } else {
                    UiState.Loading
                }
            }
            val result = repository.getSeasons(categoryId)
            when {
                // An empty season list gives a ZeroData with no retry action, and no table is
                // requested.
                result.isEmpty() -> {
                    _stateFlow.update {
                        UiState.ZeroData(
                            SEASONS,
                            listOf(ZeroDataItem(message = R.string.zero_view_title))
                        )
                    }
                }

                else -> {
                    // The selector must be filled before selectedSeasonId is read, since that id
                    // comes from its selected item.
                    seasonSelector.setInitialItems(builder.build(result))
                    val firstSeason = selectedSeasonId
                    showTable(firstSeason)
                }
            }
        }
    }

    private fun showTable(seasonId: Long) {
        val prefix = CoroutineExceptionHandler { _, throwable ->
            Timber.e(throwable)
            _stateFlow.update {
                UiState.ZeroData(
                    TABLE,
                    listOf(
                        ZeroDataItem(
                            message = R.string.error_happened_try_later,
                            action = R.string.action_retry
                        )
                    )
                )
            }
        }
        // Runs as its own coroutine, so the seasons coroutine does not wait for it, and its
        // failures are reported under TABLE.
        viewModelScope.launch(prefix) {
            val tablePair = repository.getTable(seasonId, categoryId)
            when {
                // Both halves empty gives a plain ZeroData without a retry action.
                tablePair.first.isEmpty() and tablePair.second.isEmpty() -> {
                    _stateFlow.update {
                        UiState.ZeroData(
                            TABLE,
                            listOf(ZeroDataItem(message = R.string.zero_view_title))
                        )
                    }
                }

                // Reached only when exactly one half is empty; for example, an empty first list
                // and a three-item second list give TableReady with those three items.
                tablePair.first.isEmpty() or tablePair.second.isEmpty() -> _stateFlow.update {
                    val usedList = if (tablePair.first.isNotEmpty()) {
                        tablePair.first
                    } else {
                        tablePair.second
                    }
                    UiState.TableReady(usedList, false)
                }

                else -> {
                    _stateFlow.update {
                        UiState.TableReadyDivided(tablePair, false)
                    }
                }
            }
        }
    }

    /**
     * Falls back to 0 when the selector has no selected item.
     */
    private val selectedSeasonId: Long
        get() = seasonSelector.selectedItem?.id ?: 0

    /**
     * Reloads only the table for the current selection, leaving the season list as it is.
     */
    fun showTable() {
        showTable(selectedSeasonId)
    }

}

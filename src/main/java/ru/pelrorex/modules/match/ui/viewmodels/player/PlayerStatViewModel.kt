/*
 * Loads a player's stat seasons and then the stats for the chosen season and tournament,
 * publishing each outcome as a UiState through stateFlow. On creation, the season list fills both
 * selectors: the first holds seasons, and the second holds the tournaments of the selected season.
 * Picking a season reloads everything, while picking a tournament reloads only the stats. Empty
 * results and thrown errors both become ZeroData, tagged SEASONS or STATS by which load produced
 * them.
 */
package ru.pelrorex.modules.match.ui.viewmodels.player

import android.content.Context
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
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
import ru.pelrorex.modules.match.repository.player.PlayerStatRepository
import timber.log.Timber

class PlayerStatViewModel @AssistedInject constructor(
  @Assisted savedStateHandle: SavedStateHandle,
  private val repository: PlayerStatRepository,
  private val appContext: Context
) : BaseViewModel() {

  /**
   * The player must be stored under EXTRA_PLAYER_INFO, because the `!!` throws a
   * NullPointerException during construction if it is missing.
   */
  val playerInfo: PlayerInfo = savedStateHandle.get<PlayerInfo>(EXTRA_PLAYER_INFO)!!

  private val _stateFlow = MutableStateFlow<UiState>(UiState.Loading)
  val stateFlow: StateFlow<UiState> = _stateFlow.asStateFlow()

  /**
   * A season change calls loadSeasons(true), so stats already on screen stay visible with
   * loadingMore set instead of being replaced by Loading.
   */
  val firstSelector = Selector(
    appContext,
    { loadSeasons(true) },
    "seasonSelector"
  )
  val secondSelector = Selector(
    appContext,
    { loadStats() },
    "tournamentSelector"
  )

  /**
   * With nothing selected, both ids fall back to 0, and that 0 is sent to the repository
   * unchanged.
   */
  private val selectedFirstId: Int
    get() = firstSelector.selectedItem?.id?.toInt() ?: 0

  private val selectedSecondId: Long
    get() = secondSelector.selectedItem?.id ?: 0L

  private val selectedSecondItem: Any?
    get() = secondSelector.selectedItem?.data

  init {
    loadSeasons()
  }

  private fun handleSeasonsResult(seasons: List<Pair<Selector.Item, List<Selector.Item>>>) {
    if (seasons.isEmpty()) {
      _stateFlow.update {
        // An empty list gets action 0, meaning no retry, whereas the error path in loadSeasons
        // offers R.string.action_retry.
        UiState.ZeroData(SEASONS, listOf(ZeroDataItem(R.drawable.ic_cross, 0, R.string.zero_view_title)))
      }
      return
    }
    firstSelector.setInitialItems(seasons.map { it.first }.toTypedArray())

    // The first selector's selection is used as an index into seasons, so it must stay below the
    // number of items just set.
    val tournaments = seasons[firstSelector.selection].second
    secondSelector.setInitialItems(tournaments.toTypedArray())
    loadStats()
  }

  fun loadSeasons() {
    loadSeasons(false)
  }

  private fun loadSeasons(changeSeason: Boolean = false) {
    val errorHandler = CoroutineExceptionHandler { _, e ->
      Timber.e(e)
      _stateFlow.update {
        UiState.ZeroData(SEASONS, listOf(ZeroDataItem(R.drawable.ic_error, R.string.action_retry, R.string.error_view_title)))
      }
    }
    viewModelScope.launch(errorHandler) {
      handleOnSubscribeState(changeSeason)
      repository.getStatSeasons(playerInfo.tagId)
        .let(::handleSeasonsResult)
    }
  }

  /**
   * Unlike loadSeasons, this does not switch to Loading first, so the previous state stays until a
   * result or an error arrives.
   */
  fun loadStats() {
    val errorHandler = CoroutineExceptionHandler { _, t ->
      Timber.e(t)
      _stateFlow.update {
        UiState.ZeroData(STATS, listOf(ZeroDataItem(R.drawable.ic_error, R.string.action_retry, R.string.error_view_title)))
      }
    }
    viewModelScope.launch(errorHandler) {
      repository.getStat(playerInfo, selectedFirstId, selectedSecondId, selectedSecondItem)
        .let(::handleStatResult)
    }
  }

  private fun handleOnSubscribeState(changeSeason: Boolean) {
    _stateFlow.update {
      // For example, StatsReady(items, false) followed by a season change becomes
      // StatsReady(items, true); the initial load, or a retry from ZeroData, becomes Loading.
      if (changeSeason && it is UiState.StatsReady) {
        UiState.StatsReady(items = it.items, loadingMore = changeSeason)
      } else {
        UiState.Loading
      }
    }
  }

  private fun handleStatResult(items: List<Item>) {
    if (items.isEmpty()) {
      _stateFlow.update {
        UiState.ZeroData(STATS, listOf(ZeroDataItem(R.drawable.ic_cross, 0, R.string.zero_view_title)))
      }
    } else {
      _stateFlow.update {
        UiState.StatsReady(items = items)
      }
    }
  }

  sealed interface UiState {
    object Loading : UiState
    data class StatsReady(val items: List<Item>, val loadingMore: Boolean = false) : UiState
    data class ZeroData(val type: String, val items: List<Item>, val loadingMore: Boolean = false) : UiState
  }

  @AssistedFactory

  interface Factory {
    /**
     * The SavedStateHandle is supplied per instance, while the repository and context come from
     * the dependency graph.
     */
    fun create(savedStateHandle: SavedStateHandle): PlayerStatViewModel
  }

  companion object {
    const val EXTRA_PLAYER_INFO = "EXTRA_PLAYER_INFO"
    const val SEASONS = "seasons"
    const val STATS = "stats"
  }
}

/*
 * Loads a team's line-up as a list of UI items and exposes it as one of four states: loading,
 * showing, empty or error. The ids come from saved state. load runs in init and again on retry,
 * and each run resets to Loading before fetching through TeamLineUpRepository with teamTagId and
 * categoryId.
 */
package ru.pelrorex.modules.match.ui.viewmodels.team

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.viewmodels.BaseViewModel
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.repository.team.TeamLineUpRepository
import timber.log.Timber

class TeamLineUpViewModel @AssistedInject constructor(
    @Assisted savedStateHandle: SavedStateHandle,
    private val repository: TeamLineUpRepository,
) : BaseViewModel() {

    /**
     * Empty and Error default to fixed title and icon resources. Loading is a single object, while
     * the other states are new instances each time.
     */
    sealed interface UiState {
        object Loading : UiState

        class Showing(
            val items: List<Item>,
        ) : UiState

        class Empty(
            @StringRes val message: Int = R.string.zero_view_title,
            @DrawableRes val iconRes: Int = R.drawable.ic_cross,
        ) : UiState

        class Error(
            @StringRes val message: Int = R.string.error_view_title,
            @DrawableRes val iconRes: Int = R.drawable.ic_error,
        ) : UiState
    }

    @AssistedFactory
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): TeamLineUpViewModel
    }

    private val _stateFlow = MutableStateFlow<UiState>(UiState.Loading)
    val stateFlow = _stateFlow.asStateFlow()

    /**
     * All three ids are non-null asserted, so a missing extra throws while the view model is being
     * created.
     */
    val categoryId: Long = savedStateHandle.get<Long>(EXTRA_CATEGORY_ID)!!
    val teamId: Long = savedStateHandle.get<Long>(EXTRA_TEAM_ID)!!
    val teamTagId: Long = savedStateHandle.get<Long>(EXTRA_TEAM_TAG_ID)!!

    /**
     * Placed after the id properties, so they are initialized before the first load reads them.
     */
    init {
        load()
    }

    fun retry() = load()

    private fun load() {
        _stateFlow.value = UiState.Loading
        viewModelScope.launch {
            try {
                val players = repository.getTeamInfo(teamTagId, categoryId)
                handleResult(players)
            } catch (e: Exception) {
                Timber.e(e)
                _stateFlow.value = UiState.Error()
            }
        }
    }

    private fun handleResult(items: List<Item>) {
        // An empty list yields Empty rather than Showing, so Showing always holds at least one
        // item.
        _stateFlow.value = if (items.isEmpty()) UiState.Empty() else UiState.Showing(items)
    }

    companion object {
        const val EXTRA_CATEGORY_ID = "EXTRA_CATEGORY_ID"
        const val EXTRA_TEAM_ID = "EXTRA_TEAM_ID"
        const val EXTRA_TEAM_TAG_ID = "EXTRA_TEAM_TAG_ID"
    }
}

/*
 * Loads a player's career for display and publishes the screen state through a StateFlow. The
 * player comes from the SavedStateHandle at construction, the header item is built from it right
 * away, and the init block starts the first load. Each load sets Loading, fetches the career by
 * the player's tagId, turns it into items and ends in Ready or ZeroData. Calling retry runs the
 * same load again.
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
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.items.ZeroDataItem
import ru.pelrorex.modules.core.ui.viewmodels.BaseViewModel
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.api.model.player.PlayerInfo
import ru.pelrorex.modules.match.repository.player.PlayerRepository
import ru.pelrorex.modules.match.ui.items.player.PlayerCareerNewBuilder
import ru.pelrorex.modules.match.ui.items.player.PlayerInfoItemBuilder
import ru.pelrorex.modules.match.ui.items.player.career.PlayerInfoItem
import timber.log.Timber

class PlayerCareerNewViewModel @AssistedInject constructor(
    @Assisted savedStateHandle: SavedStateHandle,
    private val repository: PlayerRepository,
    private val careerItemBuilder: PlayerCareerNewBuilder,
    private val infoBuilder: PlayerInfoItemBuilder,
    private val context: Context
) : BaseViewModel() {

    /**
     * Throws at construction unless the handle already holds a PlayerInfo under EXTRA_PLAYER_INFO.
     */
    val playerInfo: PlayerInfo = savedStateHandle.get<PlayerInfo>(EXTRA_PLAYER_INFO)!!

    /**
     * Built once from playerInfo, so the header does not depend on whether the career load
     * succeeds.
     */
    val header: PlayerInfoItem = infoBuilder.build(playerInfo)

    private val _stateFlow = MutableStateFlow<UiState>(UiState.Loading)
    val stateFlow = _stateFlow.asStateFlow()

    init {
        loadCareer()
    }

    private fun loadCareer() {
        // Any failure while loading switches the screen to the error state with a retry action
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            Timber.e(throwable)

            _stateFlow.update {
                UiState.ZeroData(listOf(ZeroDataItem(R.drawable.ic_error, R.string.action_retry, R.string.error_view_title)))
            }
        }
        viewModelScope.launch(exceptionHandler) {
            // Resets to Loading so a retry after an error or empty state shows progress again.
            _stateFlow.update { UiState.Loading }

            // An exception here or in the builder goes to exceptionHandler, so handleCareerResult
            // is skipped.
            val response = repository.getNewCareer(playerInfo.tagId)
            val items = careerItemBuilder.build(response)
            handleCareerResult(items)
        }
    }

    /**
     * Each call launches a new coroutine and does not cancel earlier ones, so whichever load
     * finishes last sets the state.
     */
    fun retry() {
        loadCareer()
    }

    private fun handleCareerResult(items: List<Item>) {
        _stateFlow.update {
            // An empty list shows the cross icon and message, without the retry action the error
            // state passes.
            if (items.isEmpty()) {
                UiState.ZeroData(listOf(ZeroDataItem(R.drawable.ic_cross, message = R.string.zero_view_title)))
            } else {
                UiState.Ready(items)
            }
        }
    }

    /**
     * ZeroData covers both failure and an empty result; only its items tell them apart.
     */
    sealed interface UiState {
        object Loading : UiState

        data class Ready(
            val items: List<Item>
        ) : UiState

        data class ZeroData(
            val items: List<Item>
        ) : UiState
    }

    /**
     * Takes the SavedStateHandle at runtime, while Dagger injects the other constructor
     * parameters.
     */
    @AssistedFactory
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): PlayerCareerNewViewModel
    }

    companion object {
        const val EXTRA_PLAYER_INFO = "EXTRA_PLAYER_INFO"
    }
}

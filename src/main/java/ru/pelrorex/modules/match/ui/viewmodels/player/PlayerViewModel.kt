/*
 * Loads a player's info by tag id on request and publishes each stage as a UI state. onEvent
 * routes a LoadPlayerInfo event to loadPlayerInfo. That method sets Loading, then fetches from the
 * repository in viewModelScope. On success it sets PlayerInfoReady; if any exception is thrown it
 * logs the exception and sets Error with the default text and icon.
 */
package ru.pelrorex.modules.match.ui.viewmodels.player

import javax.inject.Inject

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import ru.pelrorex.modules.core.ui.viewmodels.BaseViewModel
import ru.pelrorex.modules.core.ui.viewmodels.UIEvent
import ru.pelrorex.modules.core.ui.viewmodels.UIState
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.api.model.player.PlayerInfo
import ru.pelrorex.modules.match.repository.player.PlayerRepository

import timber.log.Timber

class PlayerViewModel @Inject constructor(
    private val playerRepository: PlayerRepository
) : BaseViewModel() {

    override fun onEvent(event: UIEvent) {
        when (event) {
            is LoadPlayerInfo -> loadPlayerInfo(event.tagId)
        }
    }

    private fun loadPlayerInfo(tagId: Long) {
        // Loading is set before the coroutine starts, so observers see it before the repository
        // call runs. The coroutine's assignment then replaces it.
        _state.value = Loading
        viewModelScope.launch {
            try {
                _state.value = PlayerInfoReady(playerRepository.getPlayerInfo(tagId))
            } catch (e: Exception) {
                Timber.e(e)
                _state.value = Error()
            }
        }
    }

    class LoadPlayerInfo(val tagId: Long) : UIEvent

    object Loading : UIState

    class PlayerInfoReady(val info: PlayerInfo) : UIState

    /**
     * textRes is a plain constructor parameter, not a property, so iconRes is the only value
     * observers can read from this state.
     */
    class Error(
        @StringRes textRes: Int = R.string.error_load_data,
        @DrawableRes val iconRes: Int = R.drawable.ic_error
    ) : UIState
}

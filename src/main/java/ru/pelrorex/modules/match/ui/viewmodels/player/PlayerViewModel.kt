package ru.pelrorex.modules.match.ui.viewmodels.player

import javax.inject.Inject

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import ru.pelrorex.modules.core.ui.viewmodels.BaseViewModel
import ru.pelrorex.modules.core.ui.viewmodels.UIEvent
import ru.pelrorex.modules.core.ui.viewmodels.UIState
import ru.pelrorex.modules.core.util.rx.addTo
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
        playerRepository.getInfo(tagId)
            .doOnSubscribe { _state.postValue(Loading) }
            .subscribe({
                // Success and failure assign the value directly, which assumes these callbacks run
                // on the main thread; doOnSubscribe uses postValue so Loading is safe from any
                // thread.
                _state.value = PlayerInfoReady(it)
            }, {
                Timber.e(it)
                // Error always uses the default message and icon; the throwable is only logged,
                // not shown.
                _state.value = Error()
            })
            .addTo(disposables)
    }

    class LoadPlayerInfo(val tagId: Long) : UIEvent

    object Loading : UIState

    class PlayerInfoReady(val info: PlayerInfo) : UIState

    class Error(
        @StringRes textRes: Int = R.string.error_load_data,
        @DrawableRes val iconRes: Int = R.drawable.ic_error
    ) : UIState
}

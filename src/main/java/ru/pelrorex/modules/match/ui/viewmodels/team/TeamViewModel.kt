/*
 * Loads a team's info by tag id and publishes the result as UI states, using an Rx stream instead
 * of coroutines. A LoadTeamInfo event starts the repository call. Subscribing to it posts Loading.
 * The success callback sets TeamInfoReady, and the error callback logs the error and sets Error
 * with the default resources.
 */
package ru.pelrorex.modules.match.ui.viewmodels.team

import javax.inject.Inject

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import ru.pelrorex.modules.core.ui.viewmodels.BaseViewModel
import ru.pelrorex.modules.core.ui.viewmodels.UIEvent
import ru.pelrorex.modules.core.ui.viewmodels.UIState
import ru.pelrorex.modules.core.util.rx.addTo
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.legacy.api.model.team.TeamInfo
import ru.pelrorex.modules.match.repository.team.TeamRepository

import timber.log.Timber

class TeamViewModel @Inject constructor(
    private val teamRepository: TeamRepository
) : BaseViewModel() {

    override fun onEvent(event: UIEvent) {
        when (event) {
            is LoadTeamInfo -> loadTeamInfo(event.tagId)
        }
    }

    private fun loadTeamInfo(tagId: Long) {
        teamRepository.getInfo(tagId)
            .doOnSubscribe { _state.postValue(Loading) }
            .subscribe({
                _state.value = TeamInfoReady(it)
            }, {
                Timber.e(it)
                _state.value = Error()
            })
            .addTo(disposables)
    }

    class LoadTeamInfo(val tagId: Long) : UIEvent

    class TeamInfoReady(val info: TeamInfo) : UIState

    object Loading : UIState

    /**
     * textRes is a plain constructor parameter, not a property, so iconRes is the only value
     * observers can read from this state.
     */
    class Error(
        @StringRes textRes: Int = R.string.error_load_data,
        @DrawableRes val iconRes: Int = R.drawable.ic_error
    ) : UIState
}

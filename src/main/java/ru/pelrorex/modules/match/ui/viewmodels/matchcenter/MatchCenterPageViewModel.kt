/*
 * Loads the match of the day for a tour and date and publishes it through read-only LiveData.
 * Starting a new load disposes the previous subscription first, so an earlier, slower request
 * cannot overwrite a newer result. Errors are only logged, and the last posted value stays in
 * place.
 */
package ru.pelrorex.modules.match.ui.viewmodels.matchcenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.Disposable
import java.util.Date
import javax.inject.Inject
import ru.pelrorex.modules.core.config.app.FunctionsConfig
import ru.pelrorex.modules.match.legacy.api.model.MatchOfDay
import ru.pelrorex.modules.match.repository.MatchRepository
import timber.log.Timber

class MatchCenterPageViewModel @Inject constructor(
    private val matchRepository: MatchRepository,
    private val functionsConfig: FunctionsConfig
) : ViewModel() {

    private val _matchOfDay = MutableLiveData<MatchOfDay>()
    val matchOfDay: LiveData<MatchOfDay> = _matchOfDay

    /**
     * Kept so that the next loadMatchOfDay call can cancel this request.
     */
    private var matchOfDayDisposable: Disposable? = null

    fun loadMatchOfDay(tourId: Long, date: Date) {
        matchOfDayDisposable?.dispose()
        // the third repository parameter keeps its default value
        matchOfDayDisposable = matchRepository.getMatchOfDay(
            tourId,
            date,
            bookmakerId = functionsConfig.getBookmakerId(),
        )
            .subscribe(
                { _matchOfDay.postValue(it) },
                { Timber.e(it) }
            )
    }
}

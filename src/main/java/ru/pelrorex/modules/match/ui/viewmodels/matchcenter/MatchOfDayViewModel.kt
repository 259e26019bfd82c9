/*
 * Fetches the match of the day for one category and date and publishes it as a MatchOfDayResult
 * through a state flow. Each loadMatchOfDay call first cancels the previous request. When the
 * multilingual API is in use it answers at once with an empty result. Otherwise it starts a
 * coroutine that queries the repository. Failures are logged and also reported as an empty result,
 * so observers still get an answer for the requested category.
 */
package ru.pelrorex.modules.match.ui.viewmodels.matchcenter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import ru.pelrorex.modules.core.config.app.FunctionsConfig
import ru.pelrorex.modules.core.language.LanguageFeatures
import ru.pelrorex.modules.match.legacy.api.model.MatchOfDay
import ru.pelrorex.modules.match.legacy.api.model.MatchOfDayTarget
import ru.pelrorex.modules.match.repository.MatchRepository
import timber.log.Timber

class MatchOfDayViewModel @Inject constructor(
        private val matchRepository: MatchRepository,
        private val functionsConfig: FunctionsConfig,
        private val languageFeatures: LanguageFeatures
) : ViewModel() {
    private var matchOfDayJob: Job? = null
    private val _matchOfDay = MutableStateFlow<MatchOfDayResult?>(null)

    /**
     * Hides the initial null, so collectors see only results produced by a load.
     */
    val matchOfDay: Flow<MatchOfDayResult> = _matchOfDay.filterNotNull()

    fun loadMatchOfDay(categoryId: Long, date: Date, target: MatchOfDayTarget) {
        matchOfDayJob?.cancel()
        if (languageFeatures.useMultilangApi) {
            _matchOfDay.value = MatchOfDayResult(categoryId, null)
            return
        }

        matchOfDayJob = viewModelScope.launch {
            try {
                val matchOfDay = matchRepository.getMatchOfDay(
                        listOf(categoryId), date, bookmakerId = functionsConfig.bookmakerId, target = target
                )
                _matchOfDay.value = MatchOfDayResult(categoryId, matchOfDay)
            } catch (e: Exception) {
                Timber.e(e)
                _matchOfDay.value = MatchOfDayResult(categoryId, null)
            }
        }
    }

    /**
     * As a plain class it compares by identity, so the state flow emits every new result even when
     * its contents match an earlier one.
     */
    class MatchOfDayResult(val categoryId: Long, val matchOfDay: MatchOfDay?)
}

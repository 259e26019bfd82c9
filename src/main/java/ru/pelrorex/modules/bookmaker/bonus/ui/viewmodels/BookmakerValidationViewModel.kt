/*
 * Runs an age check for a bookmaker bonus screen: onDateSelected stores the picked birth date and
 * publishes it formatted, then confirm compares the whole years since that date with the
 * configured minimum age. On success it saves a preference flag, tracks a pass event and sets
 * verificationPassed. On failure it sets verificationFailed and tracks a fail event, and the
 * screen clears that flag with onVerificationFailedShown.
 */
package ru.pelrorex.modules.bookmaker.bonus.ui.viewmodels

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import ru.pelrorex.modules.bookmaker.bonus.analytics.BookmakerBonusEvents
import ru.pelrorex.modules.bookmaker.bonus.applinks.BookmakerBonusApplinks
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.config.app.AgePolicyProvider
import ru.pelrorex.modules.core.ui.viewmodels.BaseViewModel
import ru.pelrorex.modules.core.user.AppPreferences

class BookmakerValidationViewModel @Inject constructor(
    agePolicyProvider: AgePolicyProvider,
    private val prefs: AppPreferences,
    private val analytics: Analytics,
) : BaseViewModel() {

    data class UiState(val date: String = "", val verificationFailed: Boolean = false, val verificationPassed: Boolean = false) {
        /**
         * Stays disabled until onDateSelected has filled in the formatted date.
         */
        val buttonIsEnabled get() = date.isNotEmpty()
    }

    private val _stateFlow = MutableStateFlow(UiState())
    val stateFlow = _stateFlow.asStateFlow()

    private val dateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd-MM-yyyy", Locale.US)
    val minAge = agePolicyProvider.bettingAdAge
    /**
     * Defaults to today, so a confirm before any selection yields an age of 0.
     */
    var date = LocalDate.now()
        private set
    val appLink = BookmakerBonusApplinks.bonuses

    fun onDateSelected(date: LocalDate) {
        this.date = date
        _stateFlow.update { it.copy(date = dateTimeFormatter.format(date)) }
    }

    fun confirm() {
        // Counts only completed years, so a birth date one day short of the 18th anniversary gives
        // 17.
        val age = ChronoUnit.YEARS.between(date, LocalDate.now())
        if (age >= minAge) {
            prefs.isBookmakerAgeValid = true
            analytics.track(BookmakerBonusEvents.PassAgeVerification(), appLink)
            _stateFlow.update { it.copy(verificationPassed = true) }
        } else {
            _stateFlow.update { it.copy(verificationFailed = true) }
            analytics.track(BookmakerBonusEvents.FailAgeVerification(), appLink)
        }
    }

    /**
     * Resetting the flag lets a later failure emit again, because a StateFlow does not re-emit a
     * state equal to the current one.
     */
    fun onVerificationFailedShown() = _stateFlow.update { it.copy(verificationFailed = false) }
}

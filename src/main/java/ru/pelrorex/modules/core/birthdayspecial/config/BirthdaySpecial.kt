/*
 * Decides whether the birthday special is on by comparing the local date with one fixed date,
 * gated by the remote config flag and a user switch kept in preferences. isHappyBirthdayFlow
 * rechecks the date on remote flag changes, date-change signals, or a timer ending just past
 * midnight. specialFeedActivatedFlow ANDs that with the switch; both start false.
 */
package ru.pelrorex.modules.core.birthdayspecial.config

import android.content.Context
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.Month
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import ru.pelrorex.modules.core.user.AppPreferences
import ru.pelrorex.modules.core.util.extensions.boolean
import ru.pelrorex.modules.core.util.extensions.observeDateChanges

class BirthdaySpecial @Inject constructor(
    private val appContext: Context,
    private val applicationScope: CoroutineScope,
    private val remoteConfig: BirthdayRemoteConfig,
    preferences: AppPreferences,
) {

    private val birthday = LocalDate.of(2022, Month.DECEMBER, 1)

    private var _switchEnabled by preferences.adapter.preferences.boolean("birthday_special_switch", defaultValue = true)
    /**
     * Mirrors the persisted switch so that writes through switchEnabled reach
     * specialFeedActivatedFlow.
     */
    private val _switchEnabledFlow = MutableStateFlow(_switchEnabled)

    var switchEnabled: Boolean
        get() = _switchEnabled
        set(value) {
            _switchEnabled = value
            // The first write persists the value and this one pushes it to collectors.
            _switchEnabledFlow.value = value
        }
    
    fun isActiveNow() = remoteConfig.isEnabled() && isBirthdayToday()

    fun isBirthdayTodayOrAhead(today: LocalDate = LocalDate.now()): Boolean {
        // True on the birthday and on any earlier date, false from the next day on.
        return isBirthdayToday(today) || today.isBefore(birthday)
    }

    fun isBirthdayToday(today: LocalDate = LocalDate.now()) = today.isEqual(birthday)

    @OptIn(ExperimentalCoroutinesApi::class)
    val isHappyBirthdayFlow: StateFlow<Boolean> = run {
        val dateChanges = appContext.observeDateChanges()
        // mapLatest cancels a pending delay when a new date signal arrives and restarts the
        // countdown.
        val manualDateChecks = dateChanges
            .mapLatest {
                // Time left until the next local midnight; at 23:59:30 this is 30 s, so the delay
                // below is 31 s.
                val duration = Duration.between(
                    LocalDateTime.now(),
                    LocalDateTime.of(LocalDate.now(), LocalTime.MIDNIGHT).plusDays(1),
                )
                // After midnight delay enough to refresh the date
                delay(
                    duration.seconds.toDuration(DurationUnit.SECONDS) +
                        duration.nano.toDuration(DurationUnit.NANOSECONDS) +
                        1.toDuration(DurationUnit.SECONDS)
                )
            }
        // The date sources carry no value and only trigger a fresh LocalDate.now() check. onStart
        // makes each emit once, so combine yields on subscription.
        combine(
            remoteConfig.observeEnabledState(),
            dateChanges.onStart { emit(Unit) },
            manualDateChecks.onStart { emit(Unit) }
        ) { isEnabled, _, _ ->
            if (isEnabled) {
                isBirthdayToday(LocalDate.now())
            } else {
                false
            }
        }
            .stateIn(applicationScope, SharingStarted.WhileSubscribed(), false)
    }

    /**
     * True only when the remote flag is on, today is the birthday and the user switch is on.
     */
    val specialFeedActivatedFlow =
        isHappyBirthdayFlow
            .combine(
                _switchEnabledFlow
            ) { isBirthday, isActivatedByUser ->
                isBirthday && isActivatedByUser
            }
            .stateIn(applicationScope, SharingStarted.WhileSubscribed(), false)
}

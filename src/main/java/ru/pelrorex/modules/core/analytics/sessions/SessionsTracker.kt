/*
 * Fires one-off retention events whenever the session manager's session flow emits. These are a
 * 48th-session event, return events after 7, 14 and 31 days from install, comp events on days 13
 * to 15 for users past 47 version sessions, and a three-days-in-a-row event. Markers for the
 * return, comp and streak events live in SharedPreferences-backed properties, so those events are
 * not repeated across launches. init starts collection on the injected scope, and later calls do
 * nothing.
 */
package ru.pelrorex.modules.core.analytics.sessions

import android.content.Context
import android.content.SharedPreferences

import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.user.SessionManager
import ru.pelrorex.modules.core.util.extensions.int
import ru.pelrorex.modules.core.util.extensions.long

class SessionsTracker @Inject constructor(
        context: Context,
        private val coroutineScope: CoroutineScope,
        private val sessionManager: SessionManager,
        sharedPrefs: SharedPreferences,
        private val analytics: Analytics
) {

    /**
     * Both times are in seconds. currentTime is taken once at construction, so every check in this
     * instance compares against that moment, not the time of each emission.
     */
    private val currentTime = Calendar.getInstance(Locale.getDefault()).timeInMillis / 1000
    private val installTime = context.packageManager.getPackageInfo(context.packageName, 0)
            .firstInstallTime / 1000

    private var lastTrackedSession by sharedPrefs.int("sessions_tracker_last_session", 0)
    /**
     * Ordered markers 0, 7, 21 and 52, set after the 7-, 14- and 31-day events.
     */
    private var returnSessionsTracked by sharedPrefs.long("return_session_tracked", 0L)
    private var compDaysTracked by sharedPrefs.int("comp_days_tracked", 0)
    private var daysInARow by sharedPrefs.int("num_days_in_a_row", 0)
    /**
     * Epoch seconds of the last streak check. It defaults to install time, so the first check
     * compares against the install day.
     */
    private var lastUsedTime by sharedPrefs.long("app_last_used_time",
            defaultValue = installTime)

    private var inited = false

    fun init() {
        if (inited) return
        inited = true

        // Emitted values are ignored, and trackSessions reads currentSession itself.
        sessionManager.currentSessionFlow
                .onEach { trackSessions() }
                .launchIn(coroutineScope)
    }

    private fun trackSessions() {
        // The stored value is current + 1, so it is compared against current + 1 and the checks run
        // once per session; each one also guards itself with its own stored state.
        if (sessionManager.currentSession + 1 != lastTrackedSession) {
            lastTrackedSession = sessionManager.currentSession + 1

            track48Session()
            trackReturnSessions()
            trackCompSessions()
            trackThreeDaysInARow()
        }
    }

    /**
     * No stored marker guards this check, so it fires on any new session whose version session
     * count is exactly 48.
     */
    private fun track48Session() {
        if (sessionManager.currentVersionSession == 48) {
            analytics.track(SessionEvents.Session48())
        }
    }

    private fun trackReturnSessions() {
        val sevenDaysTime = installTime + TimeUnit.DAYS.toSeconds(7)
        val fourteenDaysTime = installTime + TimeUnit.DAYS.toSeconds(14)
        val thirtyOneDaysTime = installTime + TimeUnit.DAYS.toSeconds(31)

        // The three checks are independent, so a first run 40 days after install fires all three
        // events in one call and leaves the marker at 52.
        if (returnSessionsTracked < 7 && currentTime > sevenDaysTime) {
            analytics.track(SessionEvents.ReturnDays7())
            returnSessionsTracked = 7
        }
        if (returnSessionsTracked < 21 && currentTime > fourteenDaysTime) {
            analytics.track(SessionEvents.ReturnDays14())
            returnSessionsTracked = 21
        }
        if (returnSessionsTracked < 52 && currentTime > thirtyOneDaysTime) {
            analytics.track(SessionEvents.ReturnDays31())
            returnSessionsTracked = 52
        }
    }

    private fun trackCompSessions() {
        // Each window lasts one day from install plus N days. A run 13.5 days after install fires
        // CompDays13, and a later run on day 14 can still fire CompDays14 because the markers only
        // rise.
        if (sessionManager.currentVersionSession > 47) {
            val day13Time = installTime + TimeUnit.DAYS.toSeconds(13)
            val day14Time = installTime + TimeUnit.DAYS.toSeconds(14)
            val day15Time = installTime + TimeUnit.DAYS.toSeconds(15)

            if (day13Time <= currentTime
                    && currentTime < day13Time + TimeUnit.DAYS.toSeconds(1)
                    && compDaysTracked < 13) {
                analytics.track(SessionEvents.CompDays13())
                compDaysTracked = 13
            } else if (day14Time <= currentTime
                    && currentTime < day14Time + TimeUnit.DAYS.toSeconds(1)
                    && compDaysTracked < 14) {
                analytics.track(SessionEvents.CompDays14())
                compDaysTracked = 14
            } else if (day15Time <= currentTime
                    && currentTime < day15Time + TimeUnit.DAYS.toSeconds(1)
                    && compDaysTracked < 15) {
                analytics.track(SessionEvents.CompDays15())
                compDaysTracked = 15
            }
        }
    }

    /**
     * Compares the calendar day of year of the last use with that of now. The next day adds one,
     * the same day keeps the count, and any other gap resets it to 0.
     */
    private fun trackThreeDaysInARow() {
        if (daysInARow < 3) {
            val lastTimeCal = Calendar.getInstance()
            lastTimeCal.time = Date(lastUsedTime * 1000)
            val lastTimeDay = lastTimeCal[Calendar.DAY_OF_YEAR]
            val currCal = Calendar.getInstance()
            currCal.time = Date(currentTime * 1000)
            val currDay = currCal[Calendar.DAY_OF_YEAR]
            if (lastTimeDay + 1 == currDay) daysInARow++ else if (lastTimeDay != currDay) daysInARow = 0
            // The event fires on the call that brings the count to 3. After that the outer guard
            // stops all updates, including lastUsedTime.
            if (daysInARow == 3) analytics.track(SessionEvents.ThreeInARow())
            lastUsedTime = currentTime
        }
    }

    companion object

}

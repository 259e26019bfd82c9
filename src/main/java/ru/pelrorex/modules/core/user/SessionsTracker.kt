/*
 * Sends one-time analytics milestones for app sessions: the 48th session of the version, returns
 * 7, 14 and 31 days after install, sessions 13 to 15 days after install once the version has
 * passed 47 sessions, and three consecutive days of use. init subscribes once to the session
 * manager's flow, and each new session runs the four checks in a fixed order. Progress is stored
 * in shared preferences, so milestones already reached stay reached after a restart. Both the
 * current time and the install time are in seconds and are fixed when the tracker is constructed.
 */
package ru.pelrorex.modules.core.user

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

import ru.pelrorex.modules.core.analytics.Event
import ru.pelrorex.modules.core.analytics.RxAnalytics
import ru.pelrorex.modules.core.util.extensions.int
import ru.pelrorex.modules.core.util.extensions.long

class SessionsTracker @Inject constructor(
    context: Context,
    private val coroutineScope: CoroutineScope,
    private val sessionManager: SessionManager,
    sharedPrefs: SharedPreferences,
    private val rxAnalytics: RxAnalytics
) {
    /**
     * Guards init so that repeated calls do not start a second collector on the session flow.
     */
    private var inited = false

    /**
     * Read once in seconds, so every check during this instance's life compares against its
     * creation time.
     */
    private val currentTime: Long = Calendar.getInstance(Locale.getDefault())
        .timeInMillis / 1000
    private val installTime: Long = context.packageManager
        .getPackageInfo(context.packageName, 0).firstInstallTime / 1000

    private var lastTrackedSession by sharedPrefs.int(LAST_TRACKED_SESSION, 0)
    /**
     * Holds a marker for the highest return milestone reached: 7 after ret7, 21 after ret14 and 52
     * after ret31.
     */
    private var returnSessionsTracked by sharedPrefs.long(RETURN_SESSIONS_TRACKED, 0L)
    private var compDaysTracked by sharedPrefs.int(COMP_DAYS_TRACKED, 0)
    private var daysInARow by sharedPrefs.int(DAYS_IN_A_ROW, 0)
    /**
     * Defaults to the install time, so the first streak check compares today against the install
     * day.
     */
    private var lastUsedTime by sharedPrefs.long(LAST_USED_TIME, installTime)

    fun init() {
        if (inited) return
        inited = true
        sessionManager.currentSessionFlow
            .onEach { trackSessions() }
            .launchIn(coroutineScope)
    }

    private fun trackSessions() {
        // The stored value is current session plus one, so repeated emissions of the same session
        // return here; the milestone guards below also prevent duplicate events.
        if (sessionManager.currentSession + 1 == lastTrackedSession) return
        lastTrackedSession = sessionManager.currentSession + 1

        track48Session()
        trackReturnSessions()
        trackCompSessions()
        trackThreeDaysInARow()
    }

    private fun track48Session() {
        if (sessionManager.currentVersionSession == 48) {
            rxAnalytics.trackEvent(Event.Builder().setName("session48").build())
        }
    }

    private fun trackReturnSessions() {
        // All thresholds are seconds counted from install, and the checks run in rising order. A
        // first check 40 days after install therefore sends ret7, ret14 and ret31 in the same
        // call, ending with the marker at 52.
        val ret7Time = installTime + TimeUnit.DAYS.toSeconds(7)
        val ret14Time = installTime + TimeUnit.DAYS.toSeconds(14)
        val ret31Time = installTime + TimeUnit.DAYS.toSeconds(31)

        if (returnSessionsTracked < 7 && currentTime > ret7Time) {
            rxAnalytics.trackEvent(Event.Builder().setName("ret7").build())
            returnSessionsTracked = 7
        }

        if (returnSessionsTracked < 21 && currentTime > ret14Time) {
            rxAnalytics.trackEvent(Event.Builder().setName("ret14").build())
            returnSessionsTracked = 21
        }

        if (returnSessionsTracked < 52 && currentTime > ret31Time) {
            rxAnalytics.trackEvent(Event.Builder().setName("ret31").build())
            returnSessionsTracked = 52
        }
    }

    private fun trackCompSessions() {
        // Only versions with more than 47 sessions count toward these one-day windows.
        if (sessionManager.currentVersionSession > 47) {
            val start13 = installTime + TimeUnit.DAYS.toSeconds(13)
            val start14 = installTime + TimeUnit.DAYS.toSeconds(14)
            val start15 = installTime + TimeUnit.DAYS.toSeconds(15)
            val end13 = start13 + TimeUnit.DAYS.toSeconds(1)
            val end14 = start14 + TimeUnit.DAYS.toSeconds(1)
            val end15 = start15 + TimeUnit.DAYS.toSeconds(1)

            // Each window lasts one day, starting 13, 14 or 15 days after install, and the else-if
            // chain sends at most one event per call. For example, 13.5 days after install sends
            // comp13 once, and the stored 13 blocks any repeat within that window.
            if (start13 <= currentTime && currentTime < end13 && compDaysTracked < 13) {
                rxAnalytics.trackEvent(Event.Builder().setName("comp13").build())
                compDaysTracked = 13
            } else if (start14 <= currentTime && currentTime < end14 && compDaysTracked < 14) {
                rxAnalytics.trackEvent(Event.Builder().setName("comp14").build())
                compDaysTracked = 14
            } else if (start15 <= currentTime && currentTime < end15 && compDaysTracked < 15) {
                rxAnalytics.trackEvent(Event.Builder().setName("comp15").build())
                compDaysTracked = 15
            }
        }
    }

    private fun trackThreeDaysInARow() {
        // Once the streak reaches 3, the whole check is skipped, and lastUsedTime stops updating.
        if (daysInARow < 3) {
            val lastUsedCalendar = Calendar.getInstance()
            lastUsedCalendar.time = Date(lastUsedTime * 1000)
            val lastUsedDay = lastUsedCalendar.get(Calendar.DAY_OF_YEAR)

            val currentCalendar = Calendar.getInstance()
            currentCalendar.time = Date(currentTime * 1000)
            val currentDay = currentCalendar.get(Calendar.DAY_OF_YEAR)

            // Days are compared by day of year. If the last use was on day 100, today being day
            // 101 adds one, day 100 leaves the count unchanged, and any other day resets it to 0.
            if (lastUsedDay + 1 == currentDay) {
                daysInARow++
            } else if (lastUsedDay != currentDay) {
                daysInARow = 0
            }

            // The event fires on the call that makes the count exactly 3, for example after uses
            // on days 10, 11, 12 and 13.
            if (daysInARow == 3) {
                rxAnalytics.trackEvent(Event.Builder().setName("days3").build())
            }

            lastUsedTime = currentTime
        }
    }

    companion object {
        /**
         * These are preference keys, and changing one drops the stored progress kept under it.
         */
        private const val LAST_TRACKED_SESSION = "sessions_tracker_last_session"
        private const val RETURN_SESSIONS_TRACKED = "return_session_tracked"
        private const val COMP_DAYS_TRACKED = "comp_days_tracked"
        private const val DAYS_IN_A_ROW = "num_days_in_a_row"
        private const val LAST_USED_TIME = "app_last_used_time"
    }

}

/*
 * Counts app sessions in SharedPreferences, keeping a lifetime total and a counter for the current
 * app version. onNewSessionStart should run once per session start. It resets the version counter
 * when the app version changes and publishes the new total through currentSessionFlow.
 */
package ru.pelrorex.modules.core.user

import android.content.SharedPreferences
import androidx.core.content.edit
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.pelrorex.modules.core.util.extensions.int
import ru.pelrorex.modules.utils.text.StringUtils

class SessionManager @Inject constructor(
    private val prefs: SharedPreferences,
    private val actualAppVersion: Int
) {

    companion object {
        private val KEY_TOTAL_SESSION_COUNT = StringUtils.md5("total_session_counter")
    }

    private var storedAppVersion: Int by prefs.int(StringUtils.md5("session_manager_app_version"), 0)

    var currentVersionSession: Int by prefs.int(StringUtils.md5("session_counter"), 0)
        private set

    /**
     * Seeded from the stored total, and setCurrentSession keeps it in step.
     */
    private val _currentSessionFlow: MutableStateFlow<Int> = MutableStateFlow(currentSession)
    val currentSessionFlow: StateFlow<Int> = _currentSessionFlow.asStateFlow()

    val currentSession: Int
        get() = prefs.getInt(KEY_TOTAL_SESSION_COUNT, 0)

    private fun setCurrentSession(value: Int) {
        prefs.edit { putInt(KEY_TOTAL_SESSION_COUNT, value) }
        _currentSessionFlow.value = value
    }

    val isVersionFirstSession: Boolean
        get() = currentVersionSession == 1

    fun onNewSessionStart() {
        // A new app version restarts the per-version session counter
        if (actualAppVersion != storedAppVersion) {
            // Example: with stored version 3, actual version 4, a version counter of 5 and a total
            // of 3, the total is raised to 5 and the counter resets, so the call ends with a
            // counter of 1 and a total of 6.
            if (currentVersionSession > currentSession)
                setCurrentSession(currentVersionSession)
            currentVersionSession = 0
            storedAppVersion = actualAppVersion
        }
        currentVersionSession++
        setCurrentSession(currentSession + 1)
    }

}

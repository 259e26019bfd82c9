/*
 * Base for sidebar items that show a "new" badge until they are opened or until maxSessionsCount
 * sessions have passed since the badge was first checked. Both the opened flag and the first
 * session are stored under keys built from the key argument, and each open is also published on
 * openEvents.
 */
package ru.pelrorex.modules.core.util

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import ru.pelrorex.modules.core.user.AppPreferences
import ru.pelrorex.modules.core.user.SessionManager
import ru.pelrorex.modules.core.util.extensions.boolean
import ru.pelrorex.modules.core.util.extensions.int

abstract class SidebarItemOnboarding(
    appPreferences: AppPreferences,
    private val sessionManager: SessionManager,
    key: String,
    private val maxSessionsCount: Int = 50
) {

    private var firstSession by appPreferences.adapter.preferences.int("first_session_with_$key", INVALID)
    protected var opened by appPreferences.adapter.preferences.boolean("${key}_opened")

    private val _openEvents = MutableSharedFlow<Unit>(0, Int.MAX_VALUE)
    val openEvents = _openEvents.asSharedFlow()

    open fun isEnabled(): Boolean = true

    /**
     * Records the current session on the first call. For example, a first check in session 10 with
     * the default limit of 50 shows the badge through session 59 and hides it from session 60 on.
     */
    fun shouldShowBadge(): Boolean {
        if (!isEnabled() || opened) return false
        if (firstSession < 0) {
            firstSession = sessionManager.currentSession
        }
        return sessionManager.currentSession - firstSession < maxSessionsCount
    }

    fun notifyOpened() {
        opened = true
        // The buffer is effectively unbounded, so tryEmit does not fail for lack of space, but the
        // flow has no replay and an event is lost if no collector is active.
        _openEvents.tryEmit(Unit)
    }

    companion object {
        private const val INVALID = -1
    }
}

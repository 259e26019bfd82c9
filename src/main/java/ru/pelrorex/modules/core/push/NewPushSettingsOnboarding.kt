/*
 * Decides whether the "new" badge for push settings is shown, and broadcasts when that screen is
 * opened. Two persisted preferences hold the state: a flag set once the settings are opened, and
 * the session in which the badge first became eligible. shouldShowBadge records that session
 * lazily and counts a window of sessions from it. notifyNewPushSettingsOpened sets the flag, which
 * hides the badge permanently.
 */
package ru.pelrorex.modules.core.push

import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import ru.pelrorex.modules.core.config.remoteconfig.ab.PushSettingsABRemoteConfig
import ru.pelrorex.modules.core.user.AppPreferences
import ru.pelrorex.modules.core.user.SessionManager
import ru.pelrorex.modules.core.util.extensions.boolean
import ru.pelrorex.modules.core.util.extensions.int

/**
 * Отвечает за логику значка «new» для настроек пушей.
 */
class NewPushSettingsOnboarding @Inject constructor(
    appPreferences: AppPreferences,
    private val pushRemoteConfig: PushSettingsABRemoteConfig,
    private val sessionManager: SessionManager,
    private val pushPrefs: PushPreferences,
) {

    /**
     * -1 means no session has been recorded yet.
     */
    private var firstSessionWithNewPushSettings by appPreferences.adapter.preferences.int("first_session_with_new_pushes", -1)
    private var newPushSettingsOpened: Boolean by appPreferences.adapter.preferences.boolean("new_push_settings_seen")

    /**
     * Has no replay and an unbounded buffer, so tryEmit never fails for lack of space. Events
     * emitted with no collector are lost.
     */
    private val _newPushSettingsOpenEvents = MutableSharedFlow<Unit>(0, Int.MAX_VALUE)
    val settingsOpenEvents: SharedFlow<Unit> get() = _newPushSettingsOpenEvents.asSharedFlow()

    fun shouldShowBadge(): Boolean {
        val pushSettingsChanged = pushPrefs.pushesEnabled &&
            (pushPrefs[PushEventType.BREAKING_NEWS]
                || pushPrefs[PushEventType.FAV_TAGS]
                || pushPrefs.isFavoriteSportsEnabled)

        // Hidden once the settings were opened, when the A/B config is not the new variant, or
        // when pushes are on together with breaking news, favorite tags or favorite sports.
        if (newPushSettingsOpened || !pushRemoteConfig.isNew() || pushSettingsChanged) return false

        if (firstSessionWithNewPushSettings < 0) {
            firstSessionWithNewPushSettings = sessionManager.currentSession
        }

        // Example: if session 10 is recorded, the badge shows through session 59 and hides from
        // session 60.
        return sessionManager.currentSession - firstSessionWithNewPushSettings < NEW_BADGE_SESSIONS_COUNT
    }

    fun notifyNewPushSettingsOpened() {
        newPushSettingsOpened = true
        _newPushSettingsOpenEvents.tryEmit(Unit)
    }

    companion object {
        // Number of sessions during which the badge is shown
        private const val NEW_BADGE_SESSIONS_COUNT = 50
    }
}

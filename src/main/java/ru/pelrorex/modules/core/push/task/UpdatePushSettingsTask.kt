/*
 * Pushes the stored token and the effective per-event settings from preferences to the push API,
 * with no local checks.
 */
package ru.pelrorex.modules.core.push.task

import javax.inject.Inject

import ru.pelrorex.modules.core.api.PushApiWrapper
import ru.pelrorex.modules.core.push.PushPreferences

class UpdatePushSettingsTask @Inject constructor(
        private val api: PushApiWrapper,
        private val prefs: PushPreferences
) {
    suspend fun run() {
        api.updateEventsSettings(prefs.pushToken, prefs.getEffectivePushEventSettings())
    }
}

package ru.pelrorex.update

import javax.inject.Inject

import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.push.PushManager

/**
 * Ends a login kept from a version before the update: the user logs in again with the current
 * session, and the push server drops the user's personal pushes.
 */
class LogoutMigration @Inject constructor(
    private val authManager: AuthManager,
    private val analytics: Analytics,
    private val pushManager: PushManager
) {

    fun migrate() {
        if (authManager.isNotAuthorized) return

        authManager.logOutSync(true)
        analytics.trackUserProfile()
        pushManager.updatePushSettings(true)
    }
}

/*
 * Ties the match-center test to the ABTest contract under the shared KEY. On activation it sets
 * the persisted flag in MatchCenterAbRemoteConfig, but only when the current session number is at
 * most 1.
 */
package ru.pelrorex.modules.matchcenter.config.remoteconfig

import ru.pelrorex.modules.core.ab.ABTest
import ru.pelrorex.modules.core.user.SessionManager
import javax.inject.Inject

class MatchCenterAbTest @Inject constructor(
    private val remoteConfig: MatchCenterAbRemoteConfig,
    private val sessionManager: SessionManager
) : ABTest {

    override fun getKey(): String = MatchCenterAbRemoteConfig.KEY

    override fun activate(sessions: Int) {
        val session = sessionManager.currentSession

        // Only users in their first session take part in the test
        if (session <= 1) {
            remoteConfig.activate()
        }
    }
}

/*
 * Runs the session5 A/B test. Each activate(session) call does one of two things. If the test is
 * already activated, it re-reports the remote option as a user property. On session 1 with a
 * non-NONE option, it reports the option, stores the activated flag and, in debug mode, shows a
 * toast. The stored flag drives isEnabled and getTargets, and a NONE option clears it at the end
 * of every call.
 */
package ru.pelrorex.modules.core.ab.tests

import android.content.Context
import android.widget.Toast
import javax.inject.Inject
import ru.pelrorex.modules.core.ab.ABTest
import ru.pelrorex.modules.core.analytics.Analytics
import ru.pelrorex.modules.core.analytics.UserProperties
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.config.remoteconfig.ab.Session5ABRemoteConfig
import ru.pelrorex.modules.core.user.AppPreferences
import timber.log.Timber

class Session5ABTest @Inject constructor(
    private val abConfig: Session5ABRemoteConfig,
    private val context: Context,
    private val applicationConfig: ApplicationConfig,
    private val preferences: AppPreferences,
    private val analytics: Analytics
) : ABTest {

    override fun getKey(): String = PREF_TEST_ACTIVATED

    /**
     * Returns null until the flag is stored, so an inactive test reports no target.
     */
    override fun getTargets(): Pair<String, String>? =
        if (isActivated) Pair("ab_test_session5", abConfig.option.value) else null

    private val isActivated: Boolean
        get() = preferences.getCustomBoolean(PREF_TEST_ACTIVATED)

    /**
     * A user who is not yet activated counts as enabled; once activated, only the ENABLED group
     * is.
     */
    val isEnabled: Boolean
        get() = !isActivated || abConfig.option === Session5ABRemoteConfig.Group.ENABLED

    override fun activate(session: Int) {
        Timber.d("Activate attempt, session is $session")
        // The first branch catches every activated user, so the isActivated check inside
        // needToActivate never decides the outcome here.
        when {
            isActivated -> {
                analytics.trackProperty(UserProperties.AB_TEST_OPTION_SESSION5, abConfig.option.value)
            }
            needToActivate(session) -> {
                if (applicationConfig.applicationDebugMode) {
                    val message = "Activated, option is ${abConfig.option}"
                    Timber.d(message)
                    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                }
                analytics.trackProperty(UserProperties.AB_TEST_OPTION_SESSION5, abConfig.option.value)
                preferences.setCustomBoolean(PREF_TEST_ACTIVATED, true)
            }
        }
        // Runs after the when. If a user activated earlier now gets NONE, "none" is reported first
        // and then the flag is cleared.
        if (abConfig.option === Session5ABRemoteConfig.Group.NONE) {
            preferences.setCustomBoolean(PREF_TEST_ACTIVATED, false)
        }
    }

    private fun needToActivate(session: Int): Boolean {
        return session == 1 && !isActivated && abConfig.option !== Session5ABRemoteConfig.Group.NONE
    }

    companion object {
        private const val PREF_TEST_ACTIVATED = "ab_test_session5"
    }
}

/*
 * Runs the recommender A/B test, with activation stored as a boolean preference under a fixed key
 * and the group taken from the remote config option. activate sets the flag and reports the user
 * property when the user is not yet activated and the option is not NONE. It clears the flag
 * whenever the option is NONE. getTargets, trackProperty and isEnabled combine the stored flag
 * with the current remote option, so they change if that option changes after activation.
 */
package ru.pelrorex.modules.core.ab.tests

import android.content.Context
import android.widget.Toast
import javax.inject.Inject
import ru.pelrorex.modules.core.ab.ABTest
import ru.pelrorex.modules.core.analytics.Analytics
import ru.pelrorex.modules.core.analytics.UserProperties
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.config.remoteconfig.ab.RecommenderABRemoteConfig
import ru.pelrorex.modules.core.user.AppPreferences
import timber.log.Timber

class RecommenderABTest @Inject constructor(
    private val abConfig: RecommenderABRemoteConfig,
    private val context: Context,
    private val applicationConfig: ApplicationConfig,
    private val preferences: AppPreferences,
    private val analytics: Analytics
) : ABTest {

    companion object {
        private const val KEY = "ab_test_recommender"
    }

    private val key = KEY

    val isActivated: Boolean
        get() = preferences.getCustomBoolean(KEY)

    override fun getKey(): String = key

    /**
     * The session number is only logged, and needToActivate does not use it.
     */
    override fun activate(session: Int) {
        Timber.d("Activate attempt, session is $session")
        if (needToActivate(session)) {
            if (applicationConfig.applicationDebugMode) {
                val message = "Activated, option is ${abConfig.option}"
                Timber.d(message)
                Toast.makeText(context, message, Toast.LENGTH_LONG).show()
            }
            preferences.setCustomBoolean(KEY, true)
            trackProperty()
        }
        // Clears a flag set in an earlier session once the remote option has turned to NONE.
        if (abConfig.option == RecommenderABRemoteConfig.Group.NONE) {
            preferences.setCustomBoolean(KEY, false)
        }
    }

    private fun needToActivate(session: Int) =
        !isActivated && abConfig.option != RecommenderABRemoteConfig.Group.NONE

    override fun getTargets(): Pair<String, String>? {
        return if (isActivated) {
            Pair(KEY, abConfig.option.value)
        } else {
            null
        }
    }

    override fun trackProperty(): Boolean {
        // A user who is not activated is reported as NONE, so the property is sent even without
        // activation.
        val group = if (isActivated) abConfig.option else RecommenderABRemoteConfig.Group.NONE
        analytics.trackProperty(UserProperties.AB_TEST_OPTION_RECOMMENDER, group.value)
        return true
    }

    /**
     * True when not activated or when activated in ENABLED or BASE, and false only for an
     * activated user in any other group.
     */
    val isEnabled: Boolean
        get() = !isActivated || abConfig.option == RecommenderABRemoteConfig.Group.ENABLED || abConfig.option == RecommenderABRemoteConfig.Group.BASE
}

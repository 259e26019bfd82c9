/*
 * Runs a remote-config experiment for the feed recommender. activate stores an activation flag in
 * preferences under a fixed key and reports the chosen group to analytics. Later calls read that
 * flag to decide the targets, the reported property and whether the recommender is enabled. The
 * flag is the only state shared across calls.
 */
package ru.pelrorex.modules.feed.ab

import android.content.Context
import android.widget.Toast
import javax.inject.Inject
import kotlin.Pair
import ru.pelrorex.modules.core.ab.ABTest
import ru.pelrorex.modules.core.analytics.UserProperties
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.user.AppPreferences
import ru.pelrorex.modules.feed.config.remoteconfig.ab.RecommenderABRemoteConfig
import timber.log.Timber

class RecommenderABTest @Inject constructor(
  private val abConfig: RecommenderABRemoteConfig,
  private val context: Context,
  private val applicationConfig: ApplicationConfig,
  private val preferences: AppPreferences,
  private val analytics: Analytics
) : ABTest {

  private val key: String = "ab_test_recommender"

  override fun getKey(): String = key

  /**
   * The session number is only logged. Activation depends solely on the stored flag and the remote
   * group, so once the flag is set, repeated calls do nothing but the NONE check below.
   */
  override fun activate(session: Int) {
    Timber.d("Activate attempt, session is $session")

    when {
      needToActivate(session) -> {
        if (applicationConfig.applicationDebugMode) {
          val message = "Activated, option is ${abConfig.option}"
          Timber.d(message)

          Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }

        // The flag must be written before trackProperty, which reads it back; in the other order
        // the first report would send NONE instead of the chosen group.
        preferences.setCustomBoolean(key, true)
        trackProperty()
      }
    }

    // Runs on every call, not only on activation, so a group switched to NONE remotely undoes an
    // earlier activation. For example, a stored true plus option NONE leaves the flag false, and
    // getTargets then returns null.
    if (abConfig.option == RecommenderABRemoteConfig.Group.NONE) {
      preferences.setCustomBoolean(key, false)
    }
  }

  private fun needToActivate(session: Int): Boolean {
    return  !isActivated && abConfig.option != RecommenderABRemoteConfig.Group.NONE
  }

  override fun getTargets(): Pair<String, String>? {
    return if (isActivated) key to abConfig.option.value else null
  }

  override fun trackProperty(): Boolean {
    val option = if (isActivated) abConfig.option else RecommenderABRemoteConfig.Group.NONE

    analytics.trackProperty(UserProperties.AB_TEST_OPTION_RECOMMENDER, option.value)

    return true
  }

  /**
   * True whenever the test has not been activated. Once activated, only the ENABLED and BASE
   * groups keep it on, so any other group turns the recommender off.
   */
  fun isEnabled(): Boolean = !isActivated
          || abConfig.option == RecommenderABRemoteConfig.Group.ENABLED
          || abConfig.option == RecommenderABRemoteConfig.Group.BASE

  /**
   * Read from preferences on each access rather than cached, so a change made by activate is seen
   * at once.
   */
  private val isActivated get() = preferences.getCustomBoolean(key)

  companion object
}

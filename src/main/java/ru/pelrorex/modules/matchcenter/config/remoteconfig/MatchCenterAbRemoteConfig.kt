/*
 * Decides whether the new match center is shown, using the A/B group that remote config assigns
 * under KEY and a persisted flag. The flag starts false and is set only through activate(), which
 * MatchCenterAbTest calls. isNewMatchCenterEnabled() reads it again on every call.
 */
package ru.pelrorex.modules.matchcenter.config.remoteconfig

import ru.pelrorex.modules.core.config.remoteconfig.IRemoteConfigInitializer
import ru.pelrorex.modules.core.config.remoteconfig.RemoteConfig
import ru.pelrorex.modules.core.config.remoteconfig.ab.AbGroup
import ru.pelrorex.modules.core.user.AppPreferences
import ru.pelrorex.modules.core.util.extensions.boolean
import javax.inject.Inject

class MatchCenterAbRemoteConfig @Inject constructor(
    private val remoteConfig: RemoteConfig,
    appPrefs: AppPreferences
) {

    private var activated: Boolean by appPrefs.adapter.preferences.boolean("match_center_ab_test_activated", false)

    fun isNewMatchCenterEnabled(): Boolean = when (getOption()) {
        AbGroup.BASE, AbGroup.CONTROL -> true
        // In TEST, a user flagged by activate() gets false, and an unflagged TEST user gets true.
        AbGroup.TEST -> !activated
    }

    /**
     * If no group is stored under KEY, or byName yields null for the stored name, BASE is used.
     */
    fun getOption(): AbGroup {
        return remoteConfig.getCustomDistributionGroup(KEY)
            ?.let { AbGroup.byName(it) }
            ?: AbGroup.BASE
    }

    internal fun activate() {
        activated = true
    }

    companion object {
        const val KEY = "ab_match_center"
    }

    object Initializer : IRemoteConfigInitializer {
        override val defaults: Map<String, Any> = mapOf(
            KEY to ""
        )
    }
}

/*
 * Reads the onboarding A/B group from remote config, and supplies a default so the key resolves to
 * the old onboarding before any remote value is known.
 */
package ru.pelrorex.modules.tour.config.remoteconfig

import javax.inject.Inject

import ru.pelrorex.modules.core.config.remoteconfig.IRemoteConfigInitializer
import ru.pelrorex.modules.core.config.remoteconfig.RemoteConfig

class TourRemoteConfig @Inject constructor(
    private val remoteConfig: RemoteConfig,
) {
    fun getOption(): Group = Group.getByName(remoteConfig.getString(OPTION_KEY))

    object Initializer : IRemoteConfigInitializer {
        override fun getDefaults(): Map<String, String> = DEFAULT_VALUES
    }

    enum class Group(val value: String) {
        OLD("old_onboarding"),
        NEW("new_onboarding");

        companion object {
            /**
             * Matching ignores case, so "NEW_ONBOARDING" gives NEW, while any unrecognized value
             * falls back to OLD.
             */
            fun getByName(name: String): Group = Group.values()
                .find { name.equals(other = it.value, ignoreCase = true) }
                ?: OLD
        }
    }

    companion object {
        private const val OPTION_KEY = "ab_test_onboarding"
        private val DEFAULT_VALUES = mapOf(OPTION_KEY to Group.OLD.value)
    }
}

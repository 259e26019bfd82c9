/*
 * Reads the ab_test_profile_discovery group from remote config and maps it to a Group, falling
 * back to BASE when the value is missing or unknown. Initializer registers an empty string as that
 * key's default.
 */
package ru.pelrorex.modules.comments.config.remoteconfig

import javax.inject.Inject
import ru.pelrorex.modules.core.config.remoteconfig.IRemoteConfigInitializer
import ru.pelrorex.modules.core.config.remoteconfig.RemoteConfig

class ProfileDiscoveryRemoteConfig @Inject constructor(
    private val remoteConfig: RemoteConfig,
) {
    fun getOption(): Group {
        val customDistributionGroup = remoteConfig.getCustomDistributionGroup("ab_test_profile_discovery")
            ?: return Group.BASE

        return Group.getByName(customDistributionGroup)
    }

    /**
     * Only ENABLED returns true; DISABLED and BASE both return false.
     */
    fun isEnabled(): Boolean {
        return getOption() == Group.ENABLED
    }

    companion object {}

    enum class Group(val value: String) {
        BASE("control"),
        DISABLED("disabled"),
        ENABLED("enabled");

        companion object {
            /**
             * Matching ignores case, so "Enabled" gives ENABLED, while the empty default matches
             * no entry and yields BASE.
             */
            fun getByName(value: String): Group = entries.firstOrNull { it.value.equals(value, ignoreCase = true) } ?: BASE
        }
    }

    object Initializer : IRemoteConfigInitializer {
        override val defaults: Map<String, Any>
            get() = mapOf(
                "ab_test_profile_discovery" to "",
            )
    }
}

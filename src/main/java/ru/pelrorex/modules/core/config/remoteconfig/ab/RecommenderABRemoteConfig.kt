/*
 * Reads the recommender A/B group from a single remote config key and maps it onto the Group enum.
 * It supplies NONE as the default through its Initializer.
 */
package ru.pelrorex.modules.core.config.remoteconfig.ab

import javax.inject.Inject
import ru.pelrorex.modules.core.config.remoteconfig.IRemoteConfigInitializer
import ru.pelrorex.modules.core.config.remoteconfig.RemoteConfig

class RecommenderABRemoteConfig @Inject constructor(private val remoteConfig: RemoteConfig) {
    /**
     * The key is read again on every access, so a later remote config activation shows up without
     * rebuilding this object.
     */
    val option: Group
        get() = Group.getByName(remoteConfig.getString(KEY))

    enum class Group(val value: String) {
        NONE("none"),
        BASE("base"),
        ENABLED("option_enabled"),
        DISABLED("option_disabled");

        companion object {
            fun getByName(name: String): Group {
                Group.values().forEach {
                    // The match is exact and case-sensitive. For example, "Option_Enabled" or any
                    // unknown value maps to NONE.
                    if (name == it.value) {
                        return it
                    }
                }
                return NONE
            }
        }
    }

    object Initializer : IRemoteConfigInitializer {
        override val defaults: Map<String, Any> get() = DEFAULT_VALUES
    }

    companion object {
        private const val KEY = "ab_test_recommender"
        /**
         * The default is NONE, the same group that unmatched values fall back to.
         */
        private val DEFAULT_VALUES: Map<String, String> = mapOf(
            KEY to Group.NONE.value,
        )
    }
}

/*
 * Reads the ab_test_session5 string from remote config and maps it to a Group. Initializer
 * supplies "none" as that key's default.
 */
package ru.pelrorex.modules.core.config.remoteconfig.ab

import javax.inject.Inject
import ru.pelrorex.modules.core.config.remoteconfig.IRemoteConfigInitializer
import ru.pelrorex.modules.core.config.remoteconfig.RemoteConfig

class Session5ABRemoteConfig @Inject constructor(
    private val remoteConfig: RemoteConfig
) {

    /**
     * Queries remoteConfig on every access rather than caching the result.
     */
    val option: Group
        get() {
            val name = remoteConfig.getString("ab_test_session5")
            return Group.getByName(name)
        }

    enum class Group(val value: String) {
        NONE("none"),
        ENABLED("option_enabled"),
        DISABLED("option_disabled");

        companion object {

            /**
             * Needs an exact, case-sensitive match on value; any other string, such as
             * "option_Enabled", falls back to NONE.
             */
            fun getByName(name: String): Group {
                Group.values().forEach {
                    if (name == it.value) return it
                }
                return NONE
            }
        }
    }

    object Initializer : IRemoteConfigInitializer {

        private val DEFAULT_VALUES = mapOf(
            "ab_test_session5" to Group.NONE.value
        )

        override val defaults: Map<String, Any> get() = DEFAULT_VALUES
    }
}

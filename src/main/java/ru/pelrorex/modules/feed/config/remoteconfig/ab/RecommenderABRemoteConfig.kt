/*
 * Reads which recommender A/B test group this client is in from remote config and maps the string
 * to a Group, falling back to NONE for any value that matches no entry. Initializer supplies the
 * defaults map, which sets the key to NONE's value.
 */
package ru.pelrorex.modules.feed.config.remoteconfig.ab

import javax.inject.Inject

import ru.pelrorex.modules.core.config.remoteconfig.IRemoteConfigInitializer
import ru.pelrorex.modules.core.config.remoteconfig.RemoteConfig

class RecommenderABRemoteConfig @Inject constructor(
    private val remoteConfig: RemoteConfig
) {

    /**
     * Read from remote config on every access and never cached. Matching is exact and
     * case-sensitive, so "option_enabled" gives ENABLED but "Option_enabled" gives NONE.
     */
    val option: Group
        get() = Group.getByName(remoteConfig.getString("ab_test_recommender"))

    enum class Group(
        val value: String
    ) {

        NONE("none"),
        BASE("base"),
        ENABLED("option_enabled"),
        DISABLED("option_disabled");

        companion object {
            fun getByName(name: String): Group {
                for (type in values()) {
                    if (name == type.value) return type
                }
                return NONE
            }
        }
    }

    object Initializer : IRemoteConfigInitializer {
        override val defaults = DEFAULT_VALUES
    }

    companion object {
        private val DEFAULT_VALUES = mapOf(
            "ab_test_recommender" to Group.NONE.value
        )
    }
}

/*
 * Turns the plain "ab_news_swipe" string, read with getString, into a Group. DISABLED is both the
 * registered default and the result for any unmatched value, so only "option_enabled" in any case
 * turns the feature on.
 */
package ru.pelrorex.modules.feed.config.remoteconfig

import javax.inject.Inject

import ru.pelrorex.modules.core.config.remoteconfig.IRemoteConfigInitializer
import ru.pelrorex.modules.core.config.remoteconfig.RemoteConfig

class NewsSwipeOnboardingABRemoteConfig @Inject constructor(
        private val remoteConfig: RemoteConfig
) {
    val option get() = Group.getByName(remoteConfig.getString("ab_news_swipe"))

    enum class Group(val value: String) {
        ENABLED("option_enabled"),
        DISABLED("option_disabled");

        companion object {
            /**
             * For example, "Option_Enabled" gives ENABLED, while "new" falls through to DISABLED.
             */
            fun getByName(name: String) = values().find { it.value.equals(name, true) } ?: DISABLED
        }
    }

    object Initializer : IRemoteConfigInitializer {
        override val defaults = DEFAULT_VALUES
    }

    private companion object {
        private val DEFAULT_VALUES = mapOf(
                "ab_news_swipe" to Group.DISABLED.value
        )
    }
}

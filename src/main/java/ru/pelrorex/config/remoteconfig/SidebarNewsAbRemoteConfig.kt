/*
 * Reads this A/B group from remote config and maps it to a Group. The nested Initializer supplies
 * the disabled value as the key's default. isEnabled is true only when the fetched string matches
 * the enabled value.
 */
package ru.pelrorex.config.remoteconfig

import javax.inject.Inject

import ru.pelrorex.modules.core.config.remoteconfig.IRemoteConfigInitializer
import ru.pelrorex.modules.core.config.remoteconfig.RemoteConfig

class SidebarNewsAbRemoteConfig @Inject constructor(
    private val remoteConfig: RemoteConfig
) {

    companion object {

        private const val KEY = "ab_test_sidebar_news"
        private val DEFAULT_VALUES = mapOf("ab_test_sidebar_news" to Group.DISABLED.value)
    }

    fun isEnabled(): Boolean = option == Group.ENABLED

    val option: Group
        get() = Group.getByName(remoteConfig.getString(KEY))

    enum class Group(val value: String) {

        ENABLED("option_enabled"),
        DISABLED("option_disabled");

        companion object {

            /**
             * Matching ignores case, so "OPTION_ENABLED" gives ENABLED; any unmatched string falls
             * back to DISABLED.
             */
            fun getByName(name: String): Group {
                for (group in values()) {
                    if (name.equals(group.value, ignoreCase = true)) return group
                }
                return DISABLED
            }
        }
    }

    object Initializer : IRemoteConfigInitializer {

        override val defaults: Map<String, Any> get() = DEFAULT_VALUES
    }
}

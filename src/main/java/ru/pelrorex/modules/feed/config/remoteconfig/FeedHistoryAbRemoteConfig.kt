/*
 * Reads the history A/B group from remote config and reduces it to a Group. BASE is used both when
 * no group is assigned and when the name matches none of the values. isEnabled is true only for
 * the "new" group, and the Initializer registers an empty default for the key.
 */
package ru.pelrorex.modules.feed.config.remoteconfig

import javax.inject.Inject

import ru.pelrorex.modules.core.config.remoteconfig.IRemoteConfigInitializer
import ru.pelrorex.modules.core.config.remoteconfig.RemoteConfig

class FeedHistoryAbRemoteConfig @Inject constructor(
        private val remoteConfig: RemoteConfig
) {
    val isEnabled
        get() = option == Group.ENABLED

    val option
        get() = remoteConfig.getCustomDistributionGroup("ab_test_history")?.let(Group::getByName)
                ?: Group.BASE

    enum class Group(val value: String) {
        BASE("base"),
        DISABLED("control"),
        ENABLED("new");

        companion object {
            /**
             * Matching ignores case, so "NEW" resolves to ENABLED.
             */
            fun getByName(name: String) = values().find { it.value.equals(name, true) } ?: BASE
        }
    }

    object Initializer : IRemoteConfigInitializer {
        override val defaults = mapOf("ab_test_history" to "")
    }
}

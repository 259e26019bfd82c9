/*
 * Maps the morning-digest A/B group from remote config to an AbGroup, and the pin flag is on only
 * for TEST.
 */
package ru.pelrorex.modules.feed.config.remoteconfig

import javax.inject.Inject

import ru.pelrorex.modules.core.config.remoteconfig.IRemoteConfigInitializer
import ru.pelrorex.modules.core.config.remoteconfig.RemoteConfig
import ru.pelrorex.modules.core.config.remoteconfig.ab.AbGroup

class MorningDigestAbRemoteConfig @Inject constructor(
    private val remoteConfig: RemoteConfig
) {
    val isPinEnabled
        get() = option == AbGroup.TEST

    /**
     * A null group short-circuits to BASE, and any non-null name is passed to AbGroup.byName as it
     * is.
     */
    val option
        get() = remoteConfig.getCustomDistributionGroup("ab_test_morning_digest")?.let(AbGroup::byName)
            ?: AbGroup.BASE

    object Initializer : IRemoteConfigInitializer {
        override val defaults = mapOf("ab_test_morning_digest" to AbGroup.BASE.value)
    }
}

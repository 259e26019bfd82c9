/*
 * Reads the custom distribution group for the widget key and maps its name to an AbGroup, falling
 * back to BASE when that chain yields null. The Initializer registers BASE as the default value
 * for the same key.
 */
package ru.pelrorex.modules.feed.extended.config.remoteconfig

import javax.inject.Inject

import ru.pelrorex.modules.core.config.remoteconfig.IRemoteConfigInitializer
import ru.pelrorex.modules.core.config.remoteconfig.RemoteConfig
import ru.pelrorex.modules.core.config.remoteconfig.ab.AbGroup

class SuggestedAppsRemoteConfig @Inject constructor(private val remoteConfig: RemoteConfig) {
    /**
     * Only the TEST group counts as enabled; BASE and any other group do not.
     */
    fun isEnabled() = getOption() == AbGroup.TEST

    fun getOption() =
        (remoteConfig.getCustomDistributionGroup(Key.APPNEXT_WIDGET_OPTION))?.let(AbGroup.Companion::byName)
            ?: AbGroup.BASE

    object Initializer : IRemoteConfigInitializer {
        override val defaults: Map<String, Any>
            get() = mapOf(
                Key.APPNEXT_WIDGET_OPTION to AbGroup.BASE.value
            )
    }

    private object Key {
        const val APPNEXT_WIDGET_OPTION = "ab_test_appnext_widget"
    }
}

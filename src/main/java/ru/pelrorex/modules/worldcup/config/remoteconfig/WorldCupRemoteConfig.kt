/*
 * Exposes the World Cup feature switches read from RemoteConfig, and Initializer supplies their
 * default values under the same keys. The sidebar tag and the category banners are also gated on
 * ApplicationConfig.isFlagman. The discovery and xg switches depend on the remote values alone.
 */
package ru.pelrorex.modules.worldcup.config.remoteconfig

import javax.inject.Inject

import ru.pelrorex.modules.core.categories.Categories
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.config.remoteconfig.IRemoteConfigInitializer
import ru.pelrorex.modules.core.config.remoteconfig.RemoteConfig

class WorldCupRemoteConfig @Inject constructor(
    private val remoteConfig: RemoteConfig,
    private val appConfig: ApplicationConfig
) {

    companion object {
        private const val FLAG_TAG = "sidebar_worldcup_tag"
        private const val FITCHER_MAIN = "fitcher_worldcup_main"
        private const val FITCHER_MAIN_SOCCER = "fitcher_worldcup_soccer_main"
        private const val DISCOVERY_TAG = "onboarding_worldcup_tag"
        private const val XG_WORLDCUP = "xg_worldcup_control"
    }

    /**
     * Every key defaults to false except XG_WORLDCUP, which defaults to true, so isXgEnabled reads
     * true whenever the default applies.
     */
    object Initializer : IRemoteConfigInitializer {
        override val defaults: Map<String, Any> = mapOf(
            FLAG_TAG to false,
            FITCHER_MAIN to false,
            FITCHER_MAIN_SOCCER to false,
            DISCOVERY_TAG to false,
            XG_WORLDCUP to true
        )
    }

    val isSidebarTagEnabled: Boolean
        get() = ApplicationConfig.isFlagman(appConfig) && remoteConfig.getBoolean(FLAG_TAG)

    /**
     * Only two category ids can show a banner, and each has its own key: 208 reads
     * FITCHER_MAIN_SOCCER, Categories.ALL.id reads FITCHER_MAIN, and any other id returns false.
     * The isFlagman check runs first, so remote values are not read when it fails.
     */
    fun isBannerEnabledForCategory(categoryId: Long): Boolean {
        if (!ApplicationConfig.isFlagman(appConfig)) return false

        // 208 is the soccer category
        return when (categoryId) {
            208L -> remoteConfig.getBoolean(FITCHER_MAIN_SOCCER)
            Categories.ALL.id -> remoteConfig.getBoolean(FITCHER_MAIN)
            else -> false
        }
    }

    val isDiscoveryEnabled: Boolean
        get() = remoteConfig.getBoolean(DISCOVERY_TAG)

    val isXgEnabled: Boolean
        get() = remoteConfig.getBoolean(XG_WORLDCUP)
}

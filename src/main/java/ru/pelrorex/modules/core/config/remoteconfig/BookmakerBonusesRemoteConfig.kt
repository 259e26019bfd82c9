/*
 * Answers two bookmaker bonus switches from remote config: whether the bonuses sidebar entry is
 * on, and whether the bonuses widget shows in tag feeds. The sidebar switch is read from a
 * different key depending on whether FunctionsConfig marks the application as sold. All three keys
 * default to false.
 */
package ru.pelrorex.modules.core.config.remoteconfig

import javax.inject.Inject
import ru.pelrorex.modules.core.config.app.FunctionsConfig

class BookmakerBonusesRemoteConfig @Inject constructor(
    private val remoteConfig: RemoteConfig,
    private val functionsConfig: FunctionsConfig,
) {

    fun isEnabled(): Boolean {
        // Sold builds read "bookmaker_sidebar_switch" and all others read
        // "bonuses_sidebar_switch", so each kind of build is toggled on its own.
        return if (functionsConfig.isSoldApplication) {
            remoteConfig.getBoolean(BookmakerBonusesRemoteConfig.BOOKMAKER_SIDEBAR_SWITCH)
        } else {
            remoteConfig.getBoolean(BOOKMAKER_CONFIG_SIDEBAR_SWITCH)
        }
    }

    fun isWidgetInTagFeedsEnabled(): Boolean {
        return remoteConfig.getBoolean(SHOW_FEED_BONUSES)
    }

    companion object {

        private const val BOOKMAKER_SIDEBAR_SWITCH = "bookmaker_sidebar_switch"

        private const val BOOKMAKER_CONFIG_SIDEBAR_SWITCH = "bonuses_sidebar_switch"

        private const val SHOW_FEED_BONUSES = "show_feed_bonuses"
    }

    object Initializer : IRemoteConfigInitializer {

        override val defaults: Map<String, Boolean>
            get() = mapOf(
                BOOKMAKER_SIDEBAR_SWITCH to false,
                BOOKMAKER_CONFIG_SIDEBAR_SWITCH to false,
                SHOW_FEED_BONUSES to false,
            )
    }
}

/*
 * Decides whether the bonuses sidebar entry is on by reading one of two remote boolean flags,
 * picked by FunctionsConfig.isSoldApplication, and its Initializer object supplies false as the
 * default for both flags.
 */
package ru.pelrorex.modules.bookmaker.bonus.config.remoteconfig

import javax.inject.Inject

import ru.pelrorex.modules.core.config.app.FunctionsConfig
import ru.pelrorex.modules.core.config.remoteconfig.IRemoteConfigInitializer
import ru.pelrorex.modules.core.config.remoteconfig.RemoteConfig

class BookmakerBonusesRemoteConfig @Inject constructor (
    private val remoteConfig: RemoteConfig,
    private val functionsConfig: FunctionsConfig
) {
    /**
     * A getter, so the flag is read again on every access and a newer remote value shows up
     * without rebuilding this object.
     */
    val isEnabled: Boolean
        get() = if (functionsConfig.isSoldApplication) {
            remoteConfig.getBoolean(BOOKMAKER_SIDEBAR_SWITCH)
        } else {
            remoteConfig.getBoolean(BONUSES_SIDEBAR_SWITCH)
        }

    object Initializer : IRemoteConfigInitializer {
        override val defaults: Map<String, Boolean>
            get() = DEFAULT_VALUES
    }

    companion object {
        private const val BOOKMAKER_SIDEBAR_SWITCH = "bookmaker_sidebar_switch"
        private const val BONUSES_SIDEBAR_SWITCH = "bonuses_sidebar_switch"

        private val DEFAULT_VALUES = mapOf(
            BOOKMAKER_SIDEBAR_SWITCH to false,
            BONUSES_SIDEBAR_SWITCH to false
        )
    }
}

/*
 * Gates the bookmaker bonus widget with two checks. The base check needs ad display, betting-ad
 * permission, a feature flag and the remote config. The tag-feed check adds the remote tag-feed
 * switch, the main feed, and a team or tournament app config.
 */
package ru.pelrorex.modules.bookmaker.bonus.ads

import javax.inject.Inject

import ru.pelrorex.modules.core.ads.ShowAdHolder
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.config.app.ApplicationConfig.Companion.isTeamEtalon
import ru.pelrorex.modules.core.config.app.ApplicationConfig.Companion.isTournamentEtalon
import ru.pelrorex.modules.core.config.app.FunctionsConfig
import ru.pelrorex.modules.core.config.remoteconfig.BookmakerBonusesRemoteConfig

class BookmakerBonusWidgetAdConfig @Inject constructor(
    private val appConfig: ApplicationConfig,
    private val funcConfig: FunctionsConfig,
    private val showAd: ShowAdHolder,
    private val bonusesRemoteConfig: BookmakerBonusesRemoteConfig,
) {

    /**
     * Evaluated once on first read and cached without locking, so config changes afterwards are
     * not seen; read it from one thread.
     */
    val needToShowWidget by lazy(LazyThreadSafetyMode.NONE) {
        showAd.get()
            && showAd.areBettingAdsAllowed()
            && funcConfig.bookmakerBonusWidgetEnabled
            && bonusesRemoteConfig.isEnabled()
    }

    fun isNeedToShowWidgetInTagFeed(isMainTagFeed: Boolean) = needToShowWidget
        && bonusesRemoteConfig.isWidgetInTagFeedsEnabled()
        && isMainTagFeed
        && (isTeamEtalon(appConfig) || isTournamentEtalon(appConfig))
}

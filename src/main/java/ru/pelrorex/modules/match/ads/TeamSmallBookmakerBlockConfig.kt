/*
 * Decides whether the small bookmaker block appears in the team feed, using ad state and a feature
 * flag.
 */
package ru.pelrorex.modules.match.ads

import javax.inject.Inject

import ru.pelrorex.modules.core.ads.ShowAdHolder
import ru.pelrorex.modules.core.config.app.FunctionsConfig

class TeamSmallBookmakerBlockConfig @Inject constructor(
    private val showAd: ShowAdHolder,
    private val funcConfig: FunctionsConfig
) {

    fun isNeedToShow(): Boolean {
        // All three checks must pass; later checks run only when earlier ones succeed.
        return showAd.get() && funcConfig.showSmallBookmakerBlockInTeamFeed && showAd.areBettingAdsAllowed()
    }
}

/*
 * Reports the free-broadcasts ad as enabled only when the local functions flag is on and the
 * remote config names the Winline bookmaker. A missing config counts as disabled.
 */
package ru.pelrorex.modules.ads.custom.freecasts

import javax.inject.Inject

import ru.pelrorex.modules.core.bookmakers.Bookmaker
import ru.pelrorex.modules.core.config.app.FunctionsConfig

class FreeCastsConfig @Inject constructor(
    private val remoteConfig: dagger.Lazy<FreeCastsRemoteConfig>,
    private val funcConfig: FunctionsConfig
) {
    fun isEnabled(): Boolean {
        return funcConfig.showWinlineFreeBroadcasts &&
            remoteConfig.get().freeCastsConfig?.bookmakerId == Bookmaker.WINLINE.id
    }
}

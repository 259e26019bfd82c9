/*
 * Decides whether fullscreen ads may be shown by combining the ad switch, remote config, the
 * currentVersionSession threshold, onboarding and in-app review state. Both properties are
 * recomputed on every read.
 */
package ru.pelrorex.modules.ads.util

import javax.inject.Inject
import ru.pelrorex.modules.ads.config.remote.AdsRemoteConfig
import ru.pelrorex.modules.core.ads.ShowAdHolder
import ru.pelrorex.modules.core.user.AppOnboarding
import ru.pelrorex.modules.core.user.SessionManager
import ru.pelrorex.modules.core.util.appreview.AppReviewManager

/**
 * Validate and check whether fullscreen ad can be shown
 */
class FullscreenAdHolder @Inject constructor(
    private val sessionManager: SessionManager,
    private val showAd: ShowAdHolder,
    private val appOnboarding: AppOnboarding,
    private val appReviewManager: AppReviewManager,
    private val adsRemoteConfig: AdsRemoteConfig,
) {

    /**
     * All four checks must pass. Evaluation stops at the first false one, so the later getters are
     * then not called.
     */
    val canShow: Boolean
        get() = showAd.get() &&
            adsRemoteConfig.isFullscreenEnabled &&
            sessionManager.currentVersionSession >= 0x2 &&
            !appOnboarding.isNeedToShow()

    val canShowAtLaunch: Boolean
        get() = canShow && !appReviewManager.shouldShowPopup()

    companion object
}

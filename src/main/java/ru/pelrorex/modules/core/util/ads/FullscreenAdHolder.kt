/*
 * Combines purchase status, session count and onboarding state into one ad-eligibility check.
 * canShowAtLaunch also blocks the ad while the review popup is due.
 */
package ru.pelrorex.modules.core.util.ads

import javax.inject.Inject
import ru.pelrorex.modules.core.user.AppOnboarding
import ru.pelrorex.modules.core.user.SessionManager
import ru.pelrorex.modules.core.util.appreview.AppReviewManager

class FullscreenAdHolder @Inject constructor(
    private val sessionManager: SessionManager,
    private val showAd: ShowAdHolder,
    private val appOnboarding: AppOnboarding,
    private val appReviewManager: AppReviewManager
) {

    val canShow: Boolean
        get() =
            showAd.get() &&
            sessionManager.currentVersionSession >= 2 &&
            !appOnboarding.isNeedToShow

    val canShowAtLaunch: Boolean
        get() =
            canShow &&
            !appReviewManager.shouldShowPopup()
}

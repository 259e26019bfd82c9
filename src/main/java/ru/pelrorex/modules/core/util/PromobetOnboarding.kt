/*
 * Decides whether the promobet onboarding should appear in the sidebar and on the match screen,
 * and remembers when either one has been closed. Each check combines ad settings, the session
 * count and remote flags with a stored "not closed" flag whose preference key is an MD5 of a fixed
 * name.
 */
package ru.pelrorex.modules.core.util

import android.content.SharedPreferences
import javax.inject.Inject
import ru.pelrorex.modules.core.ads.ShowAdHolder
import ru.pelrorex.modules.core.config.app.FunctionsConfig
import ru.pelrorex.modules.core.config.remoteconfig.BookmakerBonusesRemoteConfig
import ru.pelrorex.modules.core.language.LanguageFeatures
import ru.pelrorex.modules.core.user.SessionManager
import ru.pelrorex.modules.core.util.extensions.boolean
import ru.pelrorex.modules.utils.text.StringUtils

class PromobetOnboarding @Inject constructor(
    sharedPrefs: SharedPreferences,
    private val sessionManager: SessionManager,
    private val remoteConfig: BookmakerBonusesRemoteConfig,
    private val functionsConfig: FunctionsConfig,
    private val showAdHolder: ShowAdHolder,
    private val languageFeatures: LanguageFeatures
) {

    private var sidebarOnboardingNotClosed by sharedPrefs.boolean(StringUtils.md5("promobet_sidebar"), true)
    private var matchOnboardingNotClosed by sharedPrefs.boolean(StringUtils.md5("promobet_match"), true)

    /**
     * Requires the third session or later. The geo check on betting ads applies only when
     * bookmakerBonusSidebarLimitByGeo is on, and remoteConfig must also be enabled.
     */
    fun isNeedToShowInSidebar(): Boolean {
        return showAdHolder.get() &&
            (!functionsConfig.bookmakerBonusSidebarLimitByGeo || showAdHolder.areBettingAdsAllowed()) &&
            sessionManager.currentVersionSession >= 3 &&
            sidebarOnboardingNotClosed &&
            functionsConfig.promobetSidebarEnabled &&
            remoteConfig.isEnabled()
    }

    /**
     * Unlike the sidebar check, betting ads must always be allowed, and the remote config check is
     * replaced by language support for match odds.
     */
    fun isNeedToShowInMatch(): Boolean {
        return showAdHolder.get() &&
            showAdHolder.areBettingAdsAllowed() &&
            sessionManager.currentVersionSession >= 3 &&
            matchOnboardingNotClosed &&
            functionsConfig.promobetMatchEnabled &&
            languageFeatures.isMatchCoefsSupported()
    }

    /**
     * Persists false, so isNeedToShowInSidebar stays false from then on.
     */
    fun closeSidebarOnboarding() {
        sidebarOnboardingNotClosed = false
    }

    /**
     * Persists false, so isNeedToShowInMatch stays false from then on.
     */
    fun closeMatchOnboarding() {
        matchOnboardingNotClosed = false
    }

    companion object
}

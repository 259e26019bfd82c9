/*
 * Sidebar onboarding for the "new_match_center" item, enabled only when the match-center version
 * config reports the new version.
 */
package ru.pelrorex.modules.matchcenter.utils

import javax.inject.Inject
import ru.pelrorex.modules.core.user.AppPreferences
import ru.pelrorex.modules.core.user.SessionManager
import ru.pelrorex.modules.core.util.SidebarItemOnboarding
import ru.pelrorex.modules.matchcenter.config.MatchCenterVersion
import ru.pelrorex.modules.matchcenter.config.MatchCenterVersionConfig

/**
 * [isEnabled] is evaluated on each call from the current [config] value.
 */
class NewMatchCenterSidebarOnboarding @Inject constructor(
        appPreferences: AppPreferences,
        sessionManager: SessionManager,
        private val config: MatchCenterVersionConfig
) : SidebarItemOnboarding(appPreferences, sessionManager, "new_match_center") {

    /**
     * The lookup is passed 208L and null, and any result other than NEW disables the onboarding.
     */
    override fun isEnabled(): Boolean =
        config.getMatchCenterVersion(208L, null) ==
                MatchCenterVersion.NEW
}

/*
 * Builds the tab bar for the hockey match screen from a fixed set. ONLINE, SETUP and TOURNAMENT
 * are always added, followed by COEFS and CHAT when their conditions hold. Each tab is added to
 * the MatchTabBar and stored under its pageTag in that same order. updateTabs then sets enabled
 * flags on that map from the match's tabsState, and buildTabs returns the map. No VIDEOS or STATS
 * tabs are ever created.
 */
package ru.pelrorex.modules.match.legacy.ui.delegates.match

import javax.inject.Inject
import ru.pelrorex.modules.core.ads.ShowAdHolder
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.config.app.ApplicationType
import ru.pelrorex.modules.core.language.LanguageFeatures
import ru.pelrorex.modules.core.util.MatchTabId
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.legacy.api.model.MatchOnline
import ru.pelrorex.modules.match.legacy.ui.view.MatchTab
import ru.pelrorex.modules.match.legacy.ui.view.match.MatchTabBar

class HockeyMatchDelegate @Inject constructor(
        private val appConfig: ApplicationConfig,
        private val showAd: ShowAdHolder,
        private val languageFeatures: LanguageFeatures
) : MatchDelegate {

    override fun buildTabs(
            tabBar: MatchTabBar,
            coefsEnabled: Boolean,
            match: MatchOnline
    ): LinkedHashMap<String, MatchTab> {
        // The icon choice matches football: rub only for FLAGMAN and TRIBUNE_BY, dollar for every
        // other type.
        val coefsIcon =
                if (appConfig.applicationType !== ApplicationType.FLAGMAN && appConfig.applicationType !== ApplicationType.TRIBUNE_BY) {
                    R.drawable.ic_match_tab_coefs_dollar
                } else {
                    R.drawable.ic_match_tab_coefs_rub
                }

        // also runs updateTabs on the finished map and then yields the map itself, so the value
        // that updateTabs returns is not used.
        return LinkedHashMap<String, MatchTab>().apply {
            put(MatchTabId.ONLINE.pageTag, tabBar.addTab(MatchTabId.ONLINE, R.drawable.ic_tab_match_online))
            // SETUP uses the players icon here rather than the set-up icon.
            put(MatchTabId.SETUP.pageTag, tabBar.addTab(MatchTabId.SETUP, R.drawable.ic_tab_match_players))
            put(
                    MatchTabId.TOURNAMENT.pageTag,
                    tabBar.addTab(MatchTabId.TOURNAMENT, R.drawable.ic_tab_match_tournament)
            )
            // COEFS is added only when all four conditions hold: ads shown, not Tribuna, coefs
            // enabled and language support.
            if (showAd.get() && !ApplicationConfig.isTribuna(appConfig) && coefsEnabled && languageFeatures.isMatchCoefsSupported()) {
                put(MatchTabId.COEFS.pageTag, tabBar.addTab(MatchTabId.COEFS, coefsIcon))
            }
            // Unlike football, video availability plays no part here; only content support decides
            // the CHAT tab.
            if (languageFeatures.isContentSupported()) {
                put(MatchTabId.CHAT.pageTag, tabBar.addTab(MatchTabId.CHAT, R.drawable.ic_tab_match_chat))
            }
        }.also { updateTabs(it, match) }
    }

    /**
     * Handles only the ids that buildTabs can add. Missing COEFS or CHAT entries are skipped
     * through ?.
     */
    private fun updateTabs(
            tabs: LinkedHashMap<String, MatchTab>, online: MatchOnline
    ): LinkedHashMap<String, MatchTab> {
        val tabsState = online.tabsState

        tabs[MatchTabId.ONLINE.pageTag]?.isEnabled = tabsState.isOnlineTabAvailable
        tabs[MatchTabId.COEFS.pageTag]?.isEnabled = !online.isEnded
        // TOURNAMENT is enabled only when the table flag is set and the season id is nonzero.
        tabs[MatchTabId.SETUP.pageTag]?.isEnabled = tabsState.isArrangementTabAvailable
        tabs[MatchTabId.TOURNAMENT.pageTag]?.isEnabled =
                tabsState.isTableTabAvailable && online.tournament.seasonId != 0
        tabs[MatchTabId.CHAT.pageTag]?.isEnabled = tabsState.isChatTabAvailable
        tabs[MatchTabId.COEFS.pageTag]?.isEnabled = true

        return tabs
    }
}

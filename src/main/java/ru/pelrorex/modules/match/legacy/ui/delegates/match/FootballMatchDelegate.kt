/*
 * Builds the tab bar for the football match screen. buildTabs asks getTabsIds for an ordered list
 * of tab ids, filtered by application type, ad state, language features and match data. It adds
 * each id to the MatchTabBar with an icon and collects the returned tabs in a LinkedHashMap keyed
 * by pageTag. It then passes that map to updateTabs, which sets the enabled flag of each tab
 * present from the match's tabsState.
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

class FootballMatchDelegate @Inject constructor(
        private val appConfig: ApplicationConfig,
        private val showAd: ShowAdHolder,
        private val languageFeatures: LanguageFeatures
) : MatchDelegate {

    override fun buildTabs(
            tabBar: MatchTabBar,
            coefsEnabled: Boolean,
            match: MatchOnline
    ): LinkedHashMap<String, MatchTab> {
        // Every application type gets the dollar icon except FLAGMAN and TRIBUNE_BY, which get the
        // rub icon.
        val coefsIcon =
                if (appConfig.applicationType !== ApplicationType.FLAGMAN && appConfig.applicationType !== ApplicationType.TRIBUNE_BY) {
                    R.drawable.ic_match_tab_coefs_dollar
                } else {
                    R.drawable.ic_match_tab_coefs_rub
                }

        val tabs = getTabsIds(coefsEnabled, match)

        // LinkedHashMap keeps insertion order, so iterating the result follows the same order as
        // the tab bar. It is presized to the number of ids.
        val matchTabs = LinkedHashMap<String, MatchTab>(tabs.size).apply {
            for (id in tabs) {
                // The when is used as an expression with no else branch, so it must cover every
                // MatchTabId. Adding an id to that type needs an icon branch here.
                val iconResId = when (id) {
                    MatchTabId.ONLINE -> R.drawable.ic_tab_match_online
                    MatchTabId.SETUP -> R.drawable.ic_tab_match_set_up
                    MatchTabId.TOURNAMENT -> R.drawable.ic_tab_match_tournament
                    MatchTabId.COEFS -> coefsIcon
                    MatchTabId.VIDEOS -> R.drawable.ic_tab_match_video
                    MatchTabId.CHAT -> R.drawable.ic_tab_match_chat
                    MatchTabId.STATS -> R.drawable.ic_tab_match_stats
                }
                // Each tab is added to the bar as it is mapped, so the bar order equals the order
                // of the id list.
                this[id.pageTag] = tabBar.addTab(id, iconResId)
            }
        }
        return updateTabs(matchTabs, match)
    }

    private fun getTabsIds(coefsEnabled: Boolean, online: MatchOnline): MutableList<MatchTabId> {
        // Only SCORES_AND_VIDEO puts STATS second; every other type puts it last.
        val tabs = if (appConfig.applicationType === ApplicationType.SCORES_AND_VIDEO) {
            mutableListOf(
                    MatchTabId.ONLINE,
                    MatchTabId.STATS,
                    MatchTabId.SETUP,
                    MatchTabId.TOURNAMENT,
                    MatchTabId.COEFS,
                    MatchTabId.VIDEOS,
                    MatchTabId.CHAT
            )
        } else {
            mutableListOf(
                    MatchTabId.ONLINE,
                    MatchTabId.SETUP,
                    MatchTabId.TOURNAMENT,
                    MatchTabId.COEFS,
                    MatchTabId.VIDEOS,
                    MatchTabId.CHAT,
                    MatchTabId.STATS
            )
        }

        // COEFS stays only when ads are shown, the app is not Tribuna, coefs are enabled and the
        // language supports match coefs. If any one is false, the tab is removed.
        if (!(showAd.get() && !ApplicationConfig.isTribuna(appConfig) && coefsEnabled && languageFeatures.isMatchCoefsSupported())) {
            tabs.remove(MatchTabId.COEFS)
        }
        if (!online.tabsState.isVideoTabAvailable) {
            tabs.remove(MatchTabId.VIDEOS)
        }

        // When content is unsupported, CHAT and VIDEOS are dropped together; removing an id that
        // is already gone changes nothing. Example: SCORES_AND_VIDEO with ads off, video available
        // and content unsupported yields ONLINE, STATS, SETUP, TOURNAMENT.
        if (!languageFeatures.isContentSupported()) {
            tabs.remove(MatchTabId.CHAT)
            tabs.remove(MatchTabId.VIDEOS)
        }

        return tabs
    }

    private fun updateTabs(
            tabs: LinkedHashMap<String, MatchTab>, online: MatchOnline
    ): LinkedHashMap<String, MatchTab> {
        val tabsState = online.tabsState

        // The ?. skips ids that getTabsIds removed, so only tabs that were built get a flag.
        tabs[MatchTabId.ONLINE.pageTag]?.isEnabled = tabsState.isOnlineTabAvailable
        tabs[MatchTabId.COEFS.pageTag]?.isEnabled = !online.isEnded
        tabs[MatchTabId.SETUP.pageTag]?.isEnabled = tabsState.isArrangementTabAvailable
        // TOURNAMENT needs both the table flag and a nonzero season id; seasonId 0 disables it
        // even when the table is available.
        tabs[MatchTabId.TOURNAMENT.pageTag]?.isEnabled =
                tabsState.isTableTabAvailable && online.tournament.seasonId != 0
        tabs[MatchTabId.VIDEOS.pageTag]?.isEnabled = tabsState.isVideoTabAvailable
        tabs[MatchTabId.CHAT.pageTag]?.isEnabled = tabsState.isChatTabAvailable
        tabs[MatchTabId.STATS.pageTag]?.isEnabled = tabsState.isStatTabAvailable
        tabs[MatchTabId.COEFS.pageTag]?.isEnabled = true

        return tabs
    }
}

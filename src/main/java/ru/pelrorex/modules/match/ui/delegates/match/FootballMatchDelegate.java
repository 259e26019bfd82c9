/*
 * Lays out the football match screen as six tabs whose positions equal their ids 0..5. Each tab is
 * enabled from the match's TabsState flags. The tournament tab also requires a known season.
 */
package ru.pelrorex.modules.match.ui.delegates.match;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.api.model.MatchOnline;
import ru.pelrorex.modules.match.api.model.TabsState;
import ru.pelrorex.modules.match.ui.view.MatchTab;
import ru.pelrorex.modules.match.ui.view.match.MatchTabBar;

public class FootballMatchDelegate implements MatchDelegate {

    @Override
    public MatchTab[] buildTabs(MatchTabBar bar) {

        // Array position and tab id coincide, which is why getIndex can return its argument
        // unchanged.
        MatchTab[] tabs = new MatchTab[6];
        tabs[0] = bar.addTab(0, R.drawable.ic_tab_match_online);
        tabs[1] = bar.addTab(1, R.drawable.ic_tab_match_set_up);
        tabs[2] = bar.addTab(2, R.drawable.ic_tab_match_tournament);
        tabs[3] = bar.addTab(3, R.drawable.ic_tab_match_video);
        tabs[4] = bar.addTab(4, R.drawable.ic_tab_match_chat);
        tabs[5] = bar.addTab(5, R.drawable.ic_tab_match_stats);
        return tabs;
    }

    @Override
    public void updateTabs(MatchTab[] tabs, MatchOnline match) {

        TabsState tabsState = match.getTabsState();
        tabs[0].setEnabled(tabsState.isOnlineTabAvailable());
        tabs[1].setEnabled(tabsState.isArrangementTabAvailable());
        // A season id of 0 is treated as no standings to show, so the tab stays disabled even when
        // the flag allows it.
        tabs[2].setEnabled(tabsState.isTableTabAvailable() && match.getTournament().getSeasonId() != 0);
        tabs[3].setEnabled(tabsState.isVideoTabAvailable());
        tabs[4].setEnabled(tabsState.isChatTabAvailable());
        tabs[5].setEnabled(tabsState.isStatTabAvailable());
    }

    @Override
    public int getIndex(int tabId) {
        return tabId;
    }
}

/*
 * Lays out the hockey match screen as four tabs in an order that differs from their ids. INDEX
 * translates each id to its bar position. The same table is used when building, enabling and
 * looking tabs up, so all three stay consistent.
 */
package ru.pelrorex.modules.match.ui.delegates.match;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.api.model.MatchOnline;
import ru.pelrorex.modules.match.api.model.TabsState;
import ru.pelrorex.modules.match.ui.view.MatchTab;
import ru.pelrorex.modules.match.ui.view.match.MatchTabBar;

public class HockeyMatchDelegate implements MatchDelegate {

    // maps a tab id to its position in the hockey tab bar
    private static final int[] INDEX = new int[6];

    static {
        // Ids 0, 4, 1 and 2 sit at positions 0 to 3. Chat therefore comes second, and id 1 shows a
        // players icon gated by the arrangement flag.
        INDEX[0] = 0;
        INDEX[4] = 1;
        INDEX[1] = 2;
        INDEX[2] = 3;
    }

    @Override
    public MatchTab[] buildTabs(MatchTabBar bar) {

        MatchTab[] tabs = new MatchTab[4];
        tabs[INDEX[0]] = bar.addTab(0, R.drawable.ic_tab_match_online);
        tabs[INDEX[4]] = bar.addTab(4, R.drawable.ic_tab_match_chat);
        tabs[INDEX[1]] = bar.addTab(1, R.drawable.ic_tab_match_players);
        tabs[INDEX[2]] = bar.addTab(2, R.drawable.ic_tab_match_tournament);
        return tabs;
    }

    @Override
    public void updateTabs(MatchTab[] tabs, MatchOnline match) {

        TabsState tabsState = match.getTabsState();
        tabs[INDEX[0]].setEnabled(tabsState.isOnlineTabAvailable());
        tabs[INDEX[4]].setEnabled(tabsState.isChatTabAvailable());
        tabs[INDEX[1]].setEnabled(tabsState.isArrangementTabAvailable());
        tabs[INDEX[2]].setEnabled(tabsState.isTableTabAvailable() && match.getTournament().getSeasonId() != 0);
    }

    @Override
    public int getIndex(int tabId) {
        // Only ids 0, 1, 2 and 4 correspond to tabs built here.
        return INDEX[tabId];
    }
}

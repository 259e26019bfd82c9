/*
 * Builds a four-tab hockey bar without video or stats, ordered online, chat, line-ups, table.
 * INDEX translates a tab id into its bar position, and both buildTabs and updateTabs place tabs
 * through it, so the two agree.
 */
package ru.pelrorex.ui.delegates.match;

import ru.pelrorex.api.model.TabsState;
import ru.pelrorex.domain.model.MatchOnline;
import ru.pelrorex.ui.views.match.MatchTab;
import ru.pelrorex.ui.views.match.MatchTabBar;

/**
 * Hockey match tab info (tab id - position):
 *
 *  0 (online) - 0;
 *  4 (chat) - 1;
 *  1 (line-ups) - 2;
 *  2 (table) - 3.
 *
 */
public class HockeyMatchDelegate implements MatchDelegate {

    // Maps tab id to its position in the tab bar.
    private static final int[] INDEX = new int[6];

    static {
        // The array is sized six so any id from 0 to 5 is a valid index; ids 3 and 5 have no
        // hockey tab and keep the default 0.
        INDEX[0] = 0;
        INDEX[4] = 1;
        INDEX[1] = 2;
        INDEX[2] = 3;
    }

    @Override
    public MatchTab[] buildTabs(MatchTabBar bar) {
        MatchTab[] tabs = new MatchTab[4];

        tabs[INDEX[0]] = bar.addTab(0, 2130838065);
        tabs[INDEX[4]] = bar.addTab(4, 2130838064);
        tabs[INDEX[1]] = bar.addTab(1, 2130838066);
        tabs[INDEX[2]] = bar.addTab(2, 2130838069);

        return tabs;
    }

    @Override
    public void updateTabs(MatchTab[] tabs, MatchOnline match) {
        TabsState tabsState = match.getTabsState();

        tabs[INDEX[0]].setEnabled(tabsState.isOnlineTabAvailable());
        tabs[INDEX[4]].setEnabled(tabsState.isChatTabAvailable());
        tabs[INDEX[1]].setEnabled(tabsState.isArrangementTabAvailable());
        tabs[INDEX[2]].setEnabled(tabsState.isTableTabAvailable()
                && match.getTournament().getSeasonId() != 0);
    }

    @Override
    public int getIndex(int tab) {
        // For example, getIndex(4) returns 1 because the chat tab sits second in the bar.
        return INDEX[tab];
    }
}

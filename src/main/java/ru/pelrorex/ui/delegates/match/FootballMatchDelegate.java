/*
 * Builds the six football match tabs in tab-id order, so each id is also its array position and
 * getIndex returns it unchanged. updateTabs enables each tab from the match's TabsState flags. The
 * table tab additionally needs a non-zero tournament season id. updateTabs indexes 0 to 5, so it
 * must get the array that buildTabs returned.
 */
package ru.pelrorex.ui.delegates.match;

import ru.pelrorex.api.model.TabsState;
import ru.pelrorex.domain.model.MatchOnline;
import ru.pelrorex.ui.views.match.MatchTab;
import ru.pelrorex.ui.views.match.MatchTabBar;

/**
 * Football match tab info:
 *
 *  0 - online;
 *  1 - line-ups;
 *  2 - table;
 *  3 - video;
 *  4 - chat;
 *  5 - stats.
 *
 */
public class FootballMatchDelegate implements MatchDelegate {

    @Override
    public MatchTab[] buildTabs(final MatchTabBar bar) {
        MatchTab[] tabs = new MatchTab[6];

        tabs[0] = bar.addTab(0, 2130838065);
        tabs[1] = bar.addTab(1, 2130838067);
        tabs[2] = bar.addTab(2, 2130838069);
        tabs[3] = bar.addTab(3, 2130838070);
        tabs[4] = bar.addTab(4, 2130838064);
        tabs[5] = bar.addTab(5, 2130838068);

        return tabs;
    }

    @Override
    public void updateTabs(MatchTab[] tabs, final MatchOnline match) {
        TabsState tabsState = match.getTabsState();

        tabs[0].setEnabled(tabsState.isOnlineTabAvailable());
        tabs[1].setEnabled(tabsState.isArrangementTabAvailable());
        // For example, a season id of 0 keeps the table tab disabled even when its flag is set.
        tabs[2].setEnabled(tabsState.isTableTabAvailable()
                && match.getTournament().getSeasonId() != 0);
        tabs[3].setEnabled(tabsState.isVideoTabAvailable());
        tabs[4].setEnabled(tabsState.isChatTabAvailable());
        tabs[5].setEnabled(tabsState.isStatTabAvailable());
    }

    @Override
    public int getIndex(int tab) {
        return tab;
    }
}

/*
 * Per-sport tab layout: builds a match tab bar, enables its tabs from match data, and maps tab ids
 * to bar positions.
 */
package ru.pelrorex.ui.delegates.match;

import ru.pelrorex.domain.model.MatchOnline;
import ru.pelrorex.ui.views.match.MatchTab;
import ru.pelrorex.ui.views.match.MatchTabBar;

public interface MatchDelegate {

    MatchTab[] buildTabs(MatchTabBar bar);

    void updateTabs(MatchTab[] tabs, MatchOnline match);

    int getIndex(int tab);
}

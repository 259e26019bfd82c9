/*
 * Per-sport strategy for creating the match tab bar, enabling its tabs for a match, and turning a
 * tab id into an array position.
 */
package ru.pelrorex.modules.match.ui.delegates.match;

import ru.pelrorex.modules.match.api.model.MatchOnline;
import ru.pelrorex.modules.match.ui.view.MatchTab;
import ru.pelrorex.modules.match.ui.view.match.MatchTabBar;

public interface MatchDelegate {

    MatchTab[] buildTabs(MatchTabBar bar);

    void updateTabs(MatchTab[] tabs, MatchOnline match);

    int getIndex(int tabId);
}

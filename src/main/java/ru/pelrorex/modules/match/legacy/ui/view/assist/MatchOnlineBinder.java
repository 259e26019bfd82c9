/*
 * Contract for binding a match-online model together with its current state.
 */
package ru.pelrorex.modules.match.legacy.ui.view.assist;

import ru.pelrorex.modules.match.legacy.api.model.MatchOnline;
import ru.pelrorex.modules.match.legacy.api.model.MatchOnlineState;

public interface MatchOnlineBinder {
    void bind(MatchOnline matchOnline, MatchOnlineState state);
}

/*
 * Contract for binding a MatchOnline together with its MatchOnlineState in one call.
 */
package ru.pelrorex.ui.views.assist;

import ru.pelrorex.domain.model.MatchOnline;
import ru.pelrorex.domain.model.MatchOnlineState;

public interface MatchOnlineBinder {

    void bind(MatchOnline matchOnline, MatchOnlineState state);
}

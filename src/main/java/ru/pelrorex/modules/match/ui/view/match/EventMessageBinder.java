/*
 * Contract for binding an event message along with its home-team and base flags.
 */
package ru.pelrorex.modules.match.ui.view.match;

import ru.pelrorex.modules.match.legacy.api.model.EventMessage;

public interface EventMessageBinder {
    void bind(EventMessage eventMessage, boolean isHomeTeam, boolean isBase);
}

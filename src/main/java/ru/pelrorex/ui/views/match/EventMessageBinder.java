/*
 * Binds an EventMessage to a view, flagged as starting a new group or time.
 */
package ru.pelrorex.ui.views.match;

import ru.pelrorex.domain.model.EventMessage;

public interface EventMessageBinder {

    void bind(EventMessage event, boolean newGroup, boolean newTime);

}

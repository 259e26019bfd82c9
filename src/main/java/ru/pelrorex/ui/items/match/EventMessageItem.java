/*
 * Wraps an event message as a match list row whose view type depends on the message type, and
 * turns off the decoration drawn after the row.
 */
package ru.pelrorex.ui.items.match;

import ru.pelrorex.domain.model.EventMessage;
import ru.pelrorex.domain.model.MessageType;

public class EventMessageItem extends MatchViewItem {

    public final EventMessage message;

    public EventMessageItem(EventMessage message) {
        super(getViewType(message));
        this.message = message;
    }

    @Override
    public boolean shouldDrawDecorationAfter() {
        return false;
    }

    private static int getViewType(EventMessage message) {
        // MessageType.NONE maps to view type 8 and any other type maps to 9.
        return message.getType() != MessageType.NONE ? 9 : 8;
    }
}

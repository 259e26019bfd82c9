/*
 * Wraps one live event message as a match list item whose view type depends on the message's event
 * type. Decoration after the item is turned off.
 */
package ru.pelrorex.modules.match.legacy.ui.items.match;

import ru.pelrorex.modules.match.legacy.api.model.EventMessage;
import ru.pelrorex.modules.match.legacy.entities.live.LiveMessageType;

public class EventMessageItem extends MatchViewItem {

    public final EventMessage message;

    /**
     * Package-private, so items are built by code in this package such as
     * EventMessageItemProvider, and the view type is fixed here from the message.
     */
    EventMessageItem(EventMessage message) {
        super(getViewType(message));
        this.message = message;
    }

    @Override
    public boolean shouldDrawDecorationAfter() {
        return false;
    }

    // 10 is a plain message, 11 a message with a live event type
    private static int getViewType(EventMessage message) {
        return message.getType() == LiveMessageType.NONE
                ? 10
                : 11;
    }
}

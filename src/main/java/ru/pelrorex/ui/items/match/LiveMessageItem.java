/*
 * Wraps a live message as a match list row, picks the view type from its content type, and carries
 * a flag that marks the message as new.
 */
package ru.pelrorex.ui.items.match;

import ru.pelrorex.domain.model.LiveMessage;

public class LiveMessageItem extends MatchViewItem {

    public final LiveMessage message;
    public final boolean isNew;

    public LiveMessageItem(LiveMessage message, boolean isNew) {
        super(getViewType(message));
        this.message = message;
        this.isNew = isNew;
    }

    private static int getViewType(LiveMessage message) {
        // GIF maps to 4, TEXT to 5, IMAGE to 6 and VIDEO to 7; any other content type makes
        // construction fail with IllegalArgumentException.
        switch (message.content.getType()) {
            case TEXT:
                return 5;
            case IMAGE:
                return 6;
            case VIDEO:
                return 7;
            case GIF:
                return 4;
            default:
                throw new IllegalArgumentException("Unsupported content type:" + message.content.getType());
        }
    }
}

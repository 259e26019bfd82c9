/*
 * Wraps one live match message, picking its view type from the message's content type and carrying
 * a flag that marks it as newly arrived.
 */
package ru.pelrorex.modules.match.legacy.ui.items.match.live;

import ru.pelrorex.modules.match.legacy.entities.live.LiveMessage;
import ru.pelrorex.modules.match.legacy.ui.items.match.MatchViewItem;

public class LiveMessageItem extends MatchViewItem {
    public final LiveMessage message;
    public final boolean isNew;

    /**
     * Package-private, so instances come from the provider in this package; message must be
     * non-null because its content type is read before any field is set.
     */
    LiveMessageItem(LiveMessage message, boolean isNew) {
        super(getViewType(message));
        this.message = message;
        this.isNew = isNew;
    }

    /**
     * GIF, TEXT, IMAGE and VIDEO map to 6 through 9; any other content type throws, so no item is
     * built.
     */
    private static int getViewType(LiveMessage message) {
        switch (message.content.getType()) {
            case GIF:
                return 6;
            case TEXT:
                return 7;
            case IMAGE:
                return 8;
            case VIDEO:
                return 9;
            default:
                throw new IllegalArgumentException("Unsupported content type:" + message.content.getType());
        }
    }

    @Override
    public boolean shouldDrawDecorationAfter() {
        return false;
    }
}

package ru.pelrorex.modules.match.ui.items;

import ru.pelrorex.modules.match.R;

/**
 * The progress row shown at the top of the chat while older messages load.
 */
public class ChatProgressItem extends TimestampItem {
    public static final int VIEW_TYPE = R.layout.item_progress;

    public ChatProgressItem() {
        super(Long.MIN_VALUE, 0);
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }
}

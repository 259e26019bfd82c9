/*
 * One chat message in a list. The layout depends on whether the current user wrote it. The item
 * carries the author, the text, a raw timestamp and a ready time string, and uses the given id as
 * its list id.
 */
package ru.pelrorex.modules.match.ui.items.chat;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.R;

public class MessageItem extends Item {

    public static int VIEW_TYPE_OWN = R.layout.item_chat_message_own;
    public static int VIEW_TYPE_OTHER = R.layout.item_chat_message_other;

    public final boolean isOwn;
    public final String author;
    public final String content;
    /**
     * The raw timestamp is kept next to the formatted time; only the string is meant for display.
     */
    public final long timestamp;
    public final String time;

    private final long id;

    public MessageItem(long id, String author, String content, long timestamp, String time, boolean isOwn) {
        this.id = id;
        this.author = author;
        this.content = content;
        this.timestamp = timestamp;
        this.time = time;
        this.isOwn = isOwn;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public int getViewType() {
        // Own messages use the own layout and all others use the other layout, with the choice
        // taken from isOwn at each call.
        return isOwn ? VIEW_TYPE_OWN : VIEW_TYPE_OTHER;
    }
}

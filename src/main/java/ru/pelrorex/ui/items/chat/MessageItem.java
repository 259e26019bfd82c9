/*
 * A chat message row whose layout depends on the message: own messages use VIEW_TYPE_OWN and all
 * others use VIEW_TYPE_OTHER. Its id is the one passed in.
 */
package ru.pelrorex.ui.items.chat;

import ru.pelrorex.ui.items.Item;

public class MessageItem extends Item {

    // Layout resource ids
    public static int VIEW_TYPE_OTHER = 2130903240;
    /**
     * Both ids are static but not final, so reassigning either one changes getViewType for every
     * message from then on.
     */
    public static int VIEW_TYPE_OWN = 2130903241;

    private final long id;
    public final String author;
    public final String content;
    public final long timestamp;
    public final String time;
    public final boolean isOwn;

    public MessageItem(long id, String author, String content, long timestamp, String time, boolean isOwn) {
        this.id = id;
        this.author = author;
        this.content = content;
        this.timestamp = timestamp;
        this.time = time;
        this.isOwn = isOwn;
    }

    @Override public long getId() {
        return id;
    }

    @Override public int getViewType() {
        return isOwn ? VIEW_TYPE_OWN : VIEW_TYPE_OTHER;
    }
}

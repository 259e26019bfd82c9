/*
 * A chat message list item that keeps only its id and whether the message is the user's own, and
 * picks one of two layouts from that flag.
 */
package ru.pelrorex.modules.match.legacy.ui.items.chat;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.R;

public class MessageItem extends Item {

    public static int VIEW_TYPE_OWN = R.layout.item_chat_message_own;
    public static int VIEW_TYPE_OTHER = R.layout.item_chat_message_other;

    private final long id;
    public final boolean isOwn;

    public MessageItem(long id, String ownerName, String text, long timestamp, String avatarPath, boolean isOwn) {
        this.id = id;
        this.isOwn = isOwn;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public int getViewType() {
        // Layout resource ids serve as the view type values, so own and other messages always
        // report different types.
        return isOwn ? VIEW_TYPE_OWN : VIEW_TYPE_OTHER;
    }
}

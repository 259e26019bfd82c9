/*
 * Shows a chat text note: the message's description, or the item's time-and-first-name text when
 * the description is null, plus an optional divider.
 */
package ru.pelrorex.modules.match.ui.adapters.holders;

import android.view.View;
import android.widget.TextView;

import ru.pelrorex.modules.core.ui.holders.BaseItemHolder;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.ui.items.ChatEventActionItem;

/**
 * A text note of the broadcast in the chat (an attention note or a plain comment).
 */
public class ChatEventTextViewHolder extends BaseItemHolder<ChatEventActionItem> {
    TextView text;
    View divider;

    public ChatEventTextViewHolder(View itemView) {
        super(itemView);
        text = itemView.findViewById(R.id.text);
        divider = itemView.findViewById(R.id.divider);
    }

    @Override
    public void bindData(ChatEventActionItem item) {
        String description = item.getChatEventMessage().getDescription();
        // Only null falls back; an empty description shows as empty text. The text view is not
        // null-checked, so the layout must contain R.id.text.
        text.setText(description != null ? description : item.getTimeAndFirstName());
        if (divider != null) divider.setVisibility(item.showDivider() ? View.VISIBLE : View.GONE);
    }
}

/*
 * Binds a player event of the match chat to its row: bindData takes the item's ChatEventMessage to
 * show the type's icon, the time-and-first-player text, the second player and the divider, then
 * hands the item to a ChatEventVoteDelegate built on the same itemView. Views are null-checked, so
 * layouts lacking some of them still bind; the goal holder extends this binding.
 */
package ru.pelrorex.modules.match.ui.adapters.holders;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ru.pelrorex.modules.core.ui.holders.BaseItemHolder;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.entities.ChatEventMessage;
import ru.pelrorex.modules.match.ui.delegates.ChatEventVoteDelegate;
import ru.pelrorex.modules.match.ui.items.ChatEventActionItem;

/**
 * A card, substitution or other player event in the chat: its icon, minute and first player, the
 * second player (the one coming off) and the vote row.
 */
public class ChatEventActionViewHolder extends BaseItemHolder<ChatEventActionItem> {
    ImageView icon;
    TextView firstPlayerAndTime;
    TextView secondPlayer;
    View divider;
    private final ChatEventVoteDelegate voteDelegate;

    public ChatEventActionViewHolder(View itemView, ChatEventVoteDelegate.Callback callback) {
        super(itemView);
        icon = itemView.findViewById(R.id.event_icon);
        firstPlayerAndTime = itemView.findViewById(R.id.time_and_first_player);
        secondPlayer = itemView.findViewById(R.id.second_player);
        divider = itemView.findViewById(R.id.divider);
        voteDelegate = new ChatEventVoteDelegate(itemView, callback);
    }

    @Override
    public void bindData(ChatEventActionItem item) {
        ChatEventMessage message = item.getChatEventMessage();
        if (icon != null) {
            int iconId = message.getType().getIconId();
            // An icon id of 0 means the type has none, so the view is hidden and no resource is
            // set.
            icon.setVisibility(iconId != 0 ? View.VISIBLE : View.GONE);
            if (iconId != 0) icon.setImageResource(iconId);
        }
        if (firstPlayerAndTime != null) firstPlayerAndTime.setText(item.getTimeAndFirstName());
        if (secondPlayer != null) {
            // TextUtils.isEmpty hides the row for both null and empty names; the text is still
            // set, so a hidden view holds the empty value.
            secondPlayer.setVisibility(TextUtils.isEmpty(message.getSecondPlayer()) ? View.GONE : View.VISIBLE);
            secondPlayer.setText(message.getSecondPlayer());
        }
        if (divider != null) divider.setVisibility(item.showDivider() ? View.VISIBLE : View.GONE);
        voteDelegate.bind(item);
    }
}

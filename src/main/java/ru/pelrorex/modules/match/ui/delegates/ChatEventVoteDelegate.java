/*
 * Ties the two vote icons and the two count labels of an event row to the item last passed to
 * bind. A tap goes through vote, which either reports that voting is over or counts the vote
 * locally, moves the item into a voted state and rebinds to refresh the counts and alpha. Only
 * after that does it report the vote to the callback. Each of the four views is null-checked, so a
 * layout without one still binds.
 */
package ru.pelrorex.modules.match.ui.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.entities.ChatEventMessage;
import ru.pelrorex.modules.match.entities.ChatMessageType;
import ru.pelrorex.modules.match.ui.items.chat.ChatEventItem;

/**
 * The "good / bad" vote row under a match event in the chat: it shows both counts and, while
 * voting is open, sends the user's vote; once the user voted or the match ended, a tap only says
 * that the vote is over.
 */
public class ChatEventVoteDelegate {

    public interface Callback {
        void onEventVote(long chatEventId, ChatMessageType messageType, boolean voteResult);

        void onVoteAlreadyFinished();
    }

    ImageView goodIcon;
    ImageView badIcon;
    TextView goodText;
    TextView badText;

    private final Callback callback;
    /**
     * Set by bind; until the first bind, vote does nothing.
     */
    private ChatEventItem item;

    public ChatEventVoteDelegate(View source, Callback callback) {
        this.callback = callback;
        goodIcon = source.findViewById(R.id.vote_good_icon);
        badIcon = source.findViewById(R.id.vote_bad_icon);
        goodText = source.findViewById(R.id.vote_good_text);
        badText = source.findViewById(R.id.vote_bad_text);
        if (goodIcon != null) goodIcon.setOnClickListener(v -> vote(true));
        if (badIcon != null) badIcon.setOnClickListener(v -> vote(false));
    }

    public void bind(ChatEventItem item) {
        this.item = item;
        ChatEventMessage message = item.getChatEventMessage();
        if (goodText != null) goodText.setText(String.valueOf(message.getPollGoodCount()));
        if (badText != null) badText.setText(String.valueOf(message.getPollBadCount()));
        ChatEventItem.State state = item.getState();
        boolean active = state == ChatEventItem.State.ACTIVE;
        if (goodIcon != null) {
            // Full opacity while voting is open or for the side the user picked; e.g. after a bad
            // vote the good icon drops to 0.5 and the bad one stays at 1.
            goodIcon.setAlpha(active || state == ChatEventItem.State.INACTIVE_USER_VOTED_GOOD ? 1f : 0.5f);
        }
        if (badIcon != null) {
            badIcon.setAlpha(active || state == ChatEventItem.State.INACTIVE_USER_VOTED_BAD ? 1f : 0.5f);
        }
    }

    private void vote(boolean good) {
        if (item == null || callback == null) {
            return;
        }
        if (item.getState() != ChatEventItem.State.ACTIVE) {
            callback.onVoteAlreadyFinished();
            return;
        }
        ChatEventMessage message = item.getChatEventMessage();
        if (good) {
            // The count and state change on the shared item before the rebind, so a second tap
            // sees a state other than ACTIVE and only gets onVoteAlreadyFinished.
            message.incrementPollGoodCount();
            item.setState(ChatEventItem.State.INACTIVE_USER_VOTED_GOOD);
        } else {
            message.incrementPollBadCount();
            item.setState(ChatEventItem.State.INACTIVE_USER_VOTED_BAD);
        }
        bind(item);
        callback.onEventVote(message.getId(), message.getType(), good);
    }
}

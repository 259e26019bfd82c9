/*
 * build works out the vote state first and only then picks the item class. A FINISHED event
 * becomes a ChatEventFinishedItem, which also gets the match; any other type becomes a
 * ChatEventActionItem with a formatted minute-and-name line. The state comes from the user's
 * stored votes and from whether a match end time was passed in.
 */
package ru.pelrorex.modules.match.ui.items.chat;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import androidx.annotation.Nullable;

import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.match.entities.ChatEventMessage;
import ru.pelrorex.modules.match.entities.ChatMessageType;
import ru.pelrorex.modules.match.legacy.api.model.MatchOnline;
import ru.pelrorex.modules.match.ui.items.ChatEventActionItem;
import ru.pelrorex.modules.storage.model.match.ChatEventUserVote;

/**
 * Builds the chat item of a match event. Voting on an event is open until the final whistle: after
 * it, an event the user did not vote on is shown as closed; an event the user voted on shows his
 * vote.
 */
public class ChatEventItemBuilder {
    private final Context context;

    @Inject
    public ChatEventItemBuilder(Context context) {
        this.context = context;
    }

    public ChatEventItem build(ChatEventMessage event, MatchOnline matchOnline, List<ChatEventUserVote> votedEvents,
                               @Nullable Long matchEndedTime) {
        ChatEventItem.State state = findState(event, votedEvents, matchEndedTime);
        if (event.getType() == ChatMessageType.FINISHED) {
            return new ChatEventFinishedItem(event, state, matchOnline);
        }
        return new ChatEventActionItem(event, state, buildTimeAndFirstName(event));
    }

    private static ChatEventItem.State findState(ChatEventMessage event, List<ChatEventUserVote> votedEvents,
                                                 @Nullable Long matchEndedTime) {
        // A stored vote wins over the match state, so a voted event keeps showing the user's
        // choice after the end.
        for (ChatEventUserVote vote : votedEvents) {
            if (vote.getEventId() == event.getId()) {
                return vote.getResult()
                        ? ChatEventItem.State.INACTIVE_USER_VOTED_GOOD
                        : ChatEventItem.State.INACTIVE_USER_VOTED_BAD;
            }
        }
        // Only null counts as not ended; any end time, even 0, closes voting.
        return matchEndedTime != null ? ChatEventItem.State.INACTIVE_USER_HAS_NOT_VOTED : ChatEventItem.State.ACTIVE;
    }

    private Spannable buildTimeAndFirstName(ChatEventMessage event) {
        String minutes = event.getMinutes() == null ? "" : event.getMinutes();
        // The first player is preferred; the description stands in when no player is given.
        String name = !TextUtils.isEmpty(event.getFirstPlayer()) ? event.getFirstPlayer() : event.getDescription();
        // Examples: minutes "45" and name X give "45 X"; no minutes gives "X"; no name gives "45";
        // neither gives an empty line.
        String text = TextUtils.isEmpty(name) ? minutes : (minutes.isEmpty() ? name : minutes + " " + name);
        SpannableString spannable = new SpannableString(text);
        if (!minutes.isEmpty()) {
            // Only the first minutes.length() characters, the minute part, are bold.
            spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, minutes.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}

/*
 * Chat list item for a finished-event message that also carries a MatchOnline value. It reuses
 * ChatEventItem's id, timestamp and state handling, and adds only the match, its own layout-based
 * view type and the match's share of equality.
 */
package ru.pelrorex.modules.match.ui.items.chat;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.entities.ChatEventMessage;
import ru.pelrorex.modules.match.legacy.api.model.MatchOnline;

public class ChatEventFinishedItem extends ChatEventItem {
    /**
     * The layout resource id doubles as the adapter view type.
     */
    public static final int VIEW_TYPE = R.layout.item_chat_event_finished;

    private MatchOnline matchOnline;

    public ChatEventFinishedItem(ChatEventMessage chatEventMessage, State state, MatchOnline matchOnline) {
        super(chatEventMessage, state);
        this.matchOnline = matchOnline;
    }

    public MatchOnline getMatchOnline() {
        return matchOnline;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    /**
     * Equal only when the superclass comparison passes and the MatchOnline values match; two null
     * matches count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ChatEventFinishedItem)) return false;
        final ChatEventFinishedItem other = (ChatEventFinishedItem) o;
        if (!super.equals(o)) return false;
        final Object this$matchOnline = this.getMatchOnline();
        final Object other$matchOnline = other.getMatchOnline();
        if (this$matchOnline == null ? other$matchOnline != null : !this$matchOnline.equals(other$matchOnline))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With a superclass hash h and a null match, the result is (1*59 + h)*59 + 43 = 3524 +
        // 59h.
        result = result * 59 + super.hashCode();
        final Object $matchOnline = this.getMatchOnline();
        result = result * 59 + ($matchOnline == null ? 43 : $matchOnline.hashCode());
        return result;
    }
}

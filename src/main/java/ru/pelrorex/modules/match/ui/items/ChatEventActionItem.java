/*
 * Represents a chat event, such as a card, substitution, goal or notice, as a list item. The
 * constructor stores a preformatted time-and-name span and derives the view type once from the
 * message type; the view type values are layout resource ids. A divider flag can be toggled later.
 * Equals and hashCode extend the parent's comparison with the span, the view type and the divider
 * flag.
 */
package ru.pelrorex.modules.match.ui.items;

import android.text.Spannable;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.entities.ChatEventMessage;
import ru.pelrorex.modules.match.entities.ChatMessageType;
import ru.pelrorex.modules.match.ui.items.chat.ChatEventItem;
import ru.pelrorex.modules.utils.DevUtils;

public class ChatEventActionItem extends ChatEventItem implements Divider {

    private Spannable timeAndFirstName;
    private int viewType;
    private boolean showDivider = true;


    public ChatEventActionItem(ChatEventMessage message, State state, Spannable timeAndFirstName) {
        super(message, state);

        this.timeAndFirstName = timeAndFirstName;
        // Computed once here; getViewType returns this stored value rather than reading the
        // message again.
        viewType = createViewType(message.getType());
    }

    public Spannable getTimeAndFirstName() {
        return timeAndFirstName;
    }

    public boolean showDivider() {
        return showDivider;
    }

    @Override
    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    private static int createViewType(ChatMessageType type) {
        switch (type) {
            case SUBSTITUTION:
            case YELLOW_CARD:
            case RED_CARD:
                return VIEW_TYPE_ACTION;
            case GOAL:
                return VIEW_TYPE_GOAL;
            case NONE:
            case ATTENTION:
                return VIEW_TYPE_TEXT;
            // Any other type is reported through DevUtils.errorHere and yields 0, which matches
            // none of the three layout constants.
            default:
                DevUtils.errorHere("unexpected MessageType");
                return 0;
        }
    }

    public static final int VIEW_TYPE_ACTION = R.layout.item_chat_event_action;
    public static final int VIEW_TYPE_GOAL = R.layout.item_chat_event_goal;
    public static final int VIEW_TYPE_TEXT = R.layout.item_chat_event_text;

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof ChatEventActionItem)) return false;
		ChatEventActionItem other = (ChatEventActionItem) o;
		// The parent's check runs before this class's own fields are compared, so the parent's
		// fields must match first.
		if (!super.equals(o)) return false;
		final Object this$timeAndFirstName = this.getTimeAndFirstName();
		final Object other$timeAndFirstName = other.getTimeAndFirstName();
		if (this$timeAndFirstName == null ? other$timeAndFirstName != null : !this$timeAndFirstName.equals(other$timeAndFirstName)) return false;

		if (this.getViewType() != other.getViewType()) return false;
		if (this.showDivider != other.showDivider) return false;
		return true;
	}

	@Override
	public int hashCode() {
        // Uses the same fields as equals, with 43 for a null span and 79 or 97 for the divider
        // flag, so equal items get equal hashes.
        int result = 1;
        result = result * 59 + super.hashCode();
        final Object $timeAndFirstName = this.getTimeAndFirstName();
        result = result * 59 + ($timeAndFirstName == null ? 43 : $timeAndFirstName.hashCode());

        result = result * 59 + this.getViewType();
        result = result * 59 + (this.showDivider ? 79 : 97);

		return result;
	}
}

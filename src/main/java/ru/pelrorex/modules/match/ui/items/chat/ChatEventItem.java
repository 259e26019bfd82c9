/*
 * Base for chat items built from a ChatEventMessage: the constructor passes the message's id and
 * timestamp to TimestampItem, and getId is overridden so the item id always comes from the
 * message. A mutable State and a scale-animation flag sit beside the message, and both feed equals
 * and hashCode, so calling setState or setScaleAnimation changes how the item compares and hashes.
 */
package ru.pelrorex.modules.match.ui.items.chat;

import ru.pelrorex.modules.match.entities.ChatEventMessage;
import ru.pelrorex.modules.match.ui.items.TimestampItem;

public abstract class ChatEventItem extends TimestampItem {

    protected ChatEventMessage chatEventMessage;
    protected State state;
    private boolean scaleAnimation;

    /**
     * The message must be non-null, because its getId is called before any field is set.
     */
    public ChatEventItem(ChatEventMessage chatEventMessage, State state) {
        super(chatEventMessage.getId(), chatEventMessage.getTimestamp());
        this.chatEventMessage = chatEventMessage;
        this.state = state;
    }

    public long getEventId() {
        return chatEventMessage.getId();
    }

    /**
     * Reads the id from the message currently held in chatEventMessage.
     */
    @Override
    public long getId() {
        return getEventId();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ChatEventItem)) return false;
        final ChatEventItem other = (ChatEventItem) o;
        if (!super.equals(o)) return false;
        final Object this$chatEventMessage = this.chatEventMessage;
        final Object other$chatEventMessage = other.chatEventMessage;
        if (this$chatEventMessage == null ? other$chatEventMessage != null : !this$chatEventMessage.equals(other$chatEventMessage))
            return false;
        final Object this$state = this.state;
        final Object other$state = other.state;
        if (this$state == null ? other$state != null : !this$state.equals(other$state))
            return false;
        if (this.scaleAnimation != other.scaleAnimation) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = result * 59 + super.hashCode();
        final Object $chatEventMessage = this.chatEventMessage;
        result = result * 59 + ($chatEventMessage == null ? 43 : $chatEventMessage.hashCode());
        final Object $state = this.state;
        result = result * 59 + ($state != null ? $state.hashCode() : 43);
        // Booleans add 79 for true and 97 for false, and this is the last step, so two items
        // differing only in scaleAnimation have hashes exactly 18 apart.
        result = result * 59 + (this.scaleAnimation ? 79 : 97);
        return result;
    }

    public ChatEventMessage getChatEventMessage() {
        return chatEventMessage;
    }

    public State getState() {
        return state;
    }

    public boolean isScaleAnimation() {
        return scaleAnimation;
    }

    public void setState(State state) {
        this.state = state;
    }

    public void setScaleAnimation(boolean scaleAnimation) {
        this.scaleAnimation = scaleAnimation;
    }

    public enum State {
        ACTIVE,
        INACTIVE_USER_HAS_NOT_VOTED,
        INACTIVE_USER_VOTED_GOOD,
        INACTIVE_USER_VOTED_BAD
    }
}

/*
 * Immutable holder for one live feed entry: its event type, its content, and the match minute both
 * as a number and as display text.
 */
package ru.pelrorex.modules.match.legacy.entities.live;

import ru.pelrorex.modules.match.legacy.entities.live.content.LiveMessageContent;

public class LiveMessage {

    public final LiveMessageType type;
    public final LiveMessageContent content;
    public final int minutes;
    public final String minutesString;

    public LiveMessage(int minutes, String minutesString, LiveMessageType type, LiveMessageContent content) {
        this.type = type;
        this.minutes = minutes;
        this.content = content;
        this.minutesString = minutesString;
    }
}

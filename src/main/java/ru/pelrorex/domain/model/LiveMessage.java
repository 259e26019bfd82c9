/*
 * Holds one live commentary entry in public final fields: its minute as a number and as display
 * text, its event type and its content.
 */
package ru.pelrorex.domain.model;

import ru.pelrorex.domain.model.livemessages.LiveMessageContent;

public class LiveMessage {
    public final int minutes;
    public final String minutesString;
    public final MessageType type;
    public final LiveMessageContent content;

    public LiveMessage(int minutes,String minutesString, MessageType type, LiveMessageContent content) {
        this.minutes = minutes;
        this.minutesString = minutesString;
        this.type = type;
        this.content = content;
    }
}

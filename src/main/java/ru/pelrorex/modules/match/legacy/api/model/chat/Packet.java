package ru.pelrorex.modules.match.legacy.api.model.chat;

/**
 * A chat socket packet: the event ("subscribe", "unsubscribe", "subscription_succeeded",
 * "chat_message") and the channel it concerns.
 */
public class Packet {
    private String event;
    private String channel;

    public Packet(String event, String channel) {
        this.event = event;
        this.channel = channel;
    }

    public String getEvent() {
        return event;
    }

    public String getChannel() {
        return channel;
    }
}

/*
 * Models a chat message packet as a Packet with an added Message. The event and channel go to
 * Packet's constructor, and the message is kept here.
 */
package ru.pelrorex.modules.match.legacy.api.model.chat;

/**
 * A "chat_message" packet of the chat socket: a message posted to the channel.
 */
public class ChatPacket extends Packet {
    /**
     * The message is set only by the constructor; it can be null if the caller passes null.
     */
    private Message message;

    public ChatPacket(String event, String channel, Message message) {
        super(event, channel);
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }

    /**
     * Only getters exist and nothing in this class sets the fields, so each field stays 0 or null
     * unless written from outside these methods.
     */
    public static class Message {
        private long id;
        private long userId;
        private String userName;
        private String content;
        /** Seconds. */
        private long timestamp;

        public long getId() {
            return id;
        }

        public long getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getContent() {
            return content;
        }

        /**
         * In seconds, so multiply by 1000 before giving it to millisecond APIs; for example,
         * 1700000000 becomes 1700000000000.
         */
        public long getTimestamp() {
            return timestamp;
        }
    }
}

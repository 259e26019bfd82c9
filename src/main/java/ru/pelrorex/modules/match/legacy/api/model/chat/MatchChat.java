/*
 * Holds a match chat as an array of messages, each with an id, author id and name, posting time
 * and text, all readable only through getters.
 */
package ru.pelrorex.modules.match.legacy.api.model.chat;

public class MatchChat {
    private Message[] messages;

    public Message[] getMessages() {
        return messages;
    }

    public static class Message {
        private long id;
        private long userId;
        private String userName;
        /**
         * Stored as a long number, and no unit or conversion is applied here.
         */
        private long postedTime;
        private String content;

        public long getId() {
            return id;
        }

        public long getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public long getPostedTime() {
            return postedTime;
        }

        public String getContent() {
            return content;
        }
    }
}

/*
 * Holds a chat's messages as an array, each message carrying its id, author id and name, posting
 * time and text.
 */
package ru.pelrorex.api.model.chat;

public class MatchChat {

    /**
     * getMessages hands out this same array, so a caller that changes its elements changes this
     * object.
     */
    private Message[] messages;

    public Message[] getMessages() {
        return messages;
    }

    public static class Message {

        private long id;
        private long userId;
        private String userName;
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

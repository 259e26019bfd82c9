/*
 * Holds a list of broadcast messages, each with a minute, type, text, player names, assistants,
 * team id, timestamp and an optional video. The classes have only getters and no setters or
 * constructors with arguments, so their private fields can only be filled reflectively, as a JSON
 * parser does.
 */
package ru.pelrorex.api.model;

import java.util.List;

public class Broadcast {

    private List<Message> messages;

    public List<Message> getMessages() {
        return messages;
    }

    public static class Message {

        private int minute;
        private String type;
        private boolean isAuto;
        private String desc;
        private String playerName;
        private String opponentName;
        /**
         * The field is named assist while the getter says assistants. A reflective parser matches
         * the field name, so renaming the field changes which key is read.
         */
        private List<String> assist;
        private long timestamp;
        private long teamId;
        private Video video;

        public int getMinute() {
            return minute;
        }

        public String getType() {
            return type;
        }

        public boolean isAuto() {
            return isAuto;
        }

        public String getPlayerName() {
            return playerName;
        }

        public String getOpponentName() {
            return opponentName;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public long getTeamId() {
            return teamId;
        }

        public String getDesc() {
            return desc;
        }

        public List<String> getAssistants() {
            return assist;
        }

        public Video getVideo() {
            return video;
        }
    }

    /**
     * Video attachment: a link plus a flag for whether it is licensed.
     */
    public static class Video {

        private boolean licensed;
        private String url;

        public boolean isLicensed() {
            return licensed;
        }

        public String getUrl() {
            return url;
        }
    }
}

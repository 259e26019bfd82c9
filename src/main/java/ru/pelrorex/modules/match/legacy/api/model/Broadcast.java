/*
 * Read-only model of a match broadcast: a list of messages, each with minute, type, names,
 * timestamp, team id, description, assistant names and video data, all read through Lombok
 * getters.
 */
package ru.pelrorex.modules.match.legacy.api.model;

import java.util.List;

import lombok.Getter;

public class Broadcast {
    @Getter private List<Message> messages;

    public static class Message {
        @Getter private int minute;
        @Getter private String type;
        /**
         * Because the boolean field already starts with "is", Lombok names its getter isAuto().
         */
        @Getter private boolean isAuto;
        @Getter private String playerName;
        @Getter private String opponentName;
        @Getter private String altName;
        @Getter private String altOpponentName;
        @Getter private long timestamp;
        @Getter private long teamId;
        @Getter private String desc;
        /**
         * Kept under the JSON name assist; getAssistants may return null when the field is
         * missing.
         */
        private List<String> assist;
        @Getter private Video video;

        /**
         * Written by hand so callers use getAssistants, not getAssist.
         */
        public List<String> getAssistants() {
            return assist;
        }
    }

    public static class Video {
        @Getter private boolean licensed;
        @Getter private String url;
    }
}

/*
 * Gson payload for the settings upload. It is filled only through setters and is read only by
 * Gson, which writes each field under its own name. The nested Types carries one flag per event
 * kind, and each flag is written under the upper-case key from its @SerializedName.
 */
package ru.pelrorex.push.api;

import com.google.gson.annotations.SerializedName;

public class SettingsDTO {
    private String token;
    private String platform;
    /**
     * This field stays null until setTypes is called, and Gson by default leaves null fields out
     * of the JSON.
     */
    private Types types;
    private String language;
    /**
     * Filled by PushApi with a locale-formatted offset such as "GMT+0300".
     */
    private String timezone;
    private String locale;
    /**
     * Filled by PushApi from the push config's uid.
     */
    private String udid;
    /**
     * As a primitive it is always serialized and is false unless set.
     */
    private boolean sandbox;

    public void setToken(String token) {
        this.token = token;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTypes(Types types) {
        this.types = types;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

    public void setSandbox(boolean sandbox) {
        this.sandbox = sandbox;
    }

    /**
     * Each flag defaults to false, and because every flag is a primitive boolean, all ten keys
     * appear in the JSON. Setting only setGoal(true) yields "GOAL":true with the other nine keys
     * false.
     */
    public static class Types {
        @SerializedName("BEFORE_MATCH_START")
        private boolean beforeMatchStart;

        @SerializedName("MATCH_START")
        private boolean matchStart;

        @SerializedName("MATCH_END")
        private boolean matchEnd;

        @SerializedName("GOAL")
        private boolean goal;

        @SerializedName("YELLOW_CARD")
        private boolean yellowCard;

        @SerializedName("RED_CARD")
        private boolean redCard;

        /**
         * The underscore is needed because break is a Java keyword; the JSON key is still BREAK.
         */
        @SerializedName("BREAK")
        private boolean _break;

        @SerializedName("BREAKING_NEWS")
        private boolean breakingNews;

        @SerializedName("TEAM_PLAYER")
        private boolean teamPlayer;

        @SerializedName("VIDEO")
        private boolean video;

        public void setBeforeMatchStart(boolean beforeMatchStart) {
            this.beforeMatchStart = beforeMatchStart;
        }

        public void setMatchStart(boolean matchStart) {
            this.matchStart = matchStart;
        }

        public void setMatchEnd(boolean matchEnd) {
            this.matchEnd = matchEnd;
        }

        public void setGoal(boolean goal) {
            this.goal = goal;
        }

        public void setYellowCard(boolean yellowCard) {
            this.yellowCard = yellowCard;
        }

        public void setRedCard(boolean redCard) {
            this.redCard = redCard;
        }

        /**
         * Takes the underscored field name so the assignment compiles.
         */
        public void setBreak(boolean _break) {
            this._break = _break;
        }

        public void setBreakingNews(boolean breakingNews) {
            this.breakingNews = breakingNews;
        }

        public void setTeamPlayer(boolean teamPlayer) {
            this.teamPlayer = teamPlayer;
        }

        public void setVideo(boolean video) {
            this.video = video;
        }
    }
}

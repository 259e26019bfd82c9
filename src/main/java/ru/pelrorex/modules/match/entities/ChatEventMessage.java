/*
 * Holds one match event as a mutable bean with its id, type, time, minute text, two players,
 * description, an optional video and running counts of good and bad poll votes. Fields are filled
 * through setters, and the poll counts can also be raised in place. equals, hashCode and toString
 * read every field through its getter, so the results of all three change whenever any field
 * changes.
 */
package ru.pelrorex.modules.match.entities;

import androidx.annotation.NonNull;

/**
 * Представление события матча
 */
public class ChatEventMessage {
    /**
     * No constructor is declared, so a new message starts with id, timestamp and both counts at 0
     * and every object field null until the setters run.
     */
    private long id;
    private ChatMessageType type;
    private long timestamp;
    private String minutes;
    private String firstPlayer;
    private String secondPlayer;
    private String description;
    private Video video;
    private int pollGoodCount;
    private int pollBadCount;

    /**
     * Video declares no equals or hashCode. Two messages therefore match on this field only when
     * both hold the same Video object or both hold null.
     */
    public static class Video {
        private boolean licensed;
        private String url;

        public Video(boolean licensed, String url) {
            this.licensed = licensed;
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Adds one with plain int arithmetic, so a count at Integer.MAX_VALUE wraps to a negative
     * number.
     */
    public void incrementPollGoodCount() {
        pollGoodCount++;
    }

    public void incrementPollBadCount() {
        pollBadCount++;
    }

    public long getId() {
        return id;
    }

    public ChatMessageType getType() {
        return type;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getMinutes() {
        return minutes;
    }

    public String getFirstPlayer() {
        return firstPlayer;
    }

    public String getSecondPlayer() {
        return secondPlayer;
    }

    public String getDescription() {
        return description;
    }

    public Video getVideo() {
        return video;
    }

    public int getPollGoodCount() {
        return pollGoodCount;
    }

    public int getPollBadCount() {
        return pollBadCount;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setType(ChatMessageType type) {
        this.type = type;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setMinutes(String minutes) {
        this.minutes = minutes;
    }

    public void setFirstPlayer(String firstPlayer) {
        this.firstPlayer = firstPlayer;
    }

    public void setSecondPlayer(String secondPlayer) {
        this.secondPlayer = secondPlayer;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    public void setPollGoodCount(int pollGoodCount) {
        this.pollGoodCount = pollGoodCount;
    }

    public void setPollBadCount(int pollBadCount) {
        this.pollBadCount = pollBadCount;
    }

    /**
     * Compares the fields in declaration order, reading them through getters so that a subclass
     * override is honoured. Object fields count as equal when both are null or equals() says so,
     * and primitive fields are compared with ==.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ChatEventMessage)) return false;
        final ChatEventMessage other = (ChatEventMessage) o;
        // Calling the other object's canEqual keeps equality symmetric when a subclass overrides
        // canEqual to reject plain ChatEventMessage instances.
        if (!other.canEqual(this)) return false;
        if (this.getId() != other.getId()) return false;
        final Object this$type = this.getType();
        final Object other$type = other.getType();
        if (this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
        if (this.getTimestamp() != other.getTimestamp()) return false;
        final Object this$minutes = this.getMinutes();
        final Object other$minutes = other.getMinutes();
        if (this$minutes == null ? other$minutes != null : !this$minutes.equals(other$minutes))
            return false;
        final Object this$firstPlayer = this.getFirstPlayer();
        final Object other$firstPlayer = other.getFirstPlayer();
        if (this$firstPlayer == null ? other$firstPlayer != null : !this$firstPlayer.equals(other$firstPlayer))
            return false;
        final Object this$secondPlayer = this.getSecondPlayer();
        final Object other$secondPlayer = other.getSecondPlayer();
        if (this$secondPlayer == null ? other$secondPlayer != null : !this$secondPlayer.equals(other$secondPlayer))
            return false;
        final Object this$description = this.getDescription();
        final Object other$description = other.getDescription();
        if (this$description == null ? other$description != null : !this$description.equals(other$description))
            return false;
        final Object this$video = this.getVideo();
        final Object other$video = other.getVideo();
        if (this$video == null ? other$video != null : !this$video.equals(other$video)) return false;
        if (this.getPollGoodCount() != other.getPollGoodCount()) return false;
        if (this.getPollBadCount() != other.getPollBadCount()) return false;
        return true;
    }

    /**
     * Folds each field into result as result * 59 + fieldHash, using 43 for a null object field
     * and letting int overflow wrap. Every field feeds in, including the poll counts, so a message
     * must not be changed while it is stored in a hash-based set or used as a map key.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final long $id = this.getId();
        // Reduces the long to an int by xor-ing its high and low halves. For id 1 this gives 0 ^ 1
        // = 1, so result = 1 * 59 + 1 = 60.
        result = result * PRIME + (int) ($id >>> 32 ^ $id);
        final Object $type = this.getType();
        result = result * PRIME + ($type == null ? 43 : $type.hashCode());
        final long $timestamp = this.getTimestamp();
        result = result * PRIME + (int) ($timestamp >>> 32 ^ $timestamp);
        final Object $minutes = this.getMinutes();
        result = result * PRIME + ($minutes == null ? 43 : $minutes.hashCode());
        final Object $firstPlayer = this.getFirstPlayer();
        result = result * PRIME + ($firstPlayer == null ? 43 : $firstPlayer.hashCode());
        final Object $secondPlayer = this.getSecondPlayer();
        result = result * PRIME + ($secondPlayer == null ? 43 : $secondPlayer.hashCode());
        final Object $description = this.getDescription();
        result = result * PRIME + ($description == null ? 43 : $description.hashCode());
        final Object $video = this.getVideo();
        result = result * PRIME + ($video == null ? 43 : $video.hashCode());
        result = result * PRIME + this.getPollGoodCount();
        result = result * PRIME + this.getPollBadCount();
        return result;
    }

    /**
     * Lets a subclass refuse equality with this class. Here any ChatEventMessage, subclasses
     * included, is accepted.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ChatEventMessage;
    }

    @NonNull
    @Override
    public String toString() {
        // The video part prints with Object's default toString, since Video declares none.
        return "ChatEventMessage(id=" + this.getId() + ", type=" + this.getType() + ", timestamp=" + this.getTimestamp() + ", minutes=" + this.getMinutes() + ", firstPlayer=" + this.getFirstPlayer() + ", secondPlayer=" + this.getSecondPlayer() + ", description=" + this.getDescription() + ", video=" + this.getVideo() + ", pollGoodCount=" + this.getPollGoodCount() + ", pollBadCount=" + this.getPollBadCount() + ")";
    }
}

/*
 * Mutable holder for one live match event message: its type, the side it belongs to, the minute
 * text, a first and a second player name, a description and a video. It has plain getters and
 * setters with no checks, so any field may be null until it is set.
 */
package ru.pelrorex.modules.match.legacy.api.model;

import ru.pelrorex.modules.match.legacy.entities.live.LiveMessageType;

public class EventMessage {
    /**
     * Comes from LiveMessageType and stays null until setType is called.
     */
    private LiveMessageType type;
    /**
     * True marks the guest team; false, the default, means the message is not for the guest team.
     */
    private boolean guestTeam;
    /**
     * Kept as text rather than a number, so the value is passed on exactly as it was set.
     */
    private String minutes;
    private String firstPlayer;
    private String secondPlayer;
    private String description;
    private Broadcast.Video video;

    public LiveMessageType getType() {
        return type;
    }

    public void setType(LiveMessageType type) {
        this.type = type;
    }

    public void setGuestTeam(boolean guestTeam) {
        this.guestTeam = guestTeam;
    }

    public boolean isGuestTeam() {
        return guestTeam;
    }

    public String getMinutes() {
        return minutes;
    }

    public void setMinutes(String minutes) {
        this.minutes = minutes;
    }

    public String getFirstPlayer() {
        return firstPlayer;
    }

    public void setFirstPlayer(String firstPlayer) {
        this.firstPlayer = firstPlayer;
    }

    public String getSecondPlayer() {
        return secondPlayer;
    }

    public void setSecondPlayer(String secondPlayer) {
        this.secondPlayer = secondPlayer;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Broadcast.Video getVideo() {
        return video;
    }

    public void setVideo(Broadcast.Video video) {
        this.video = video;
    }
}

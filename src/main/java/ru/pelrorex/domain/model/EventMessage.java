/*
 * Mutable holder for one match event message: its type, minute text, up to two player names, a
 * description, an attached video and which team it concerns. Every field starts as null or false
 * and changes only through its setter, with no validation or defaulting. Callers fill it field by
 * field and read it back through the getters. The video type comes from the api model, so a
 * message can carry a broadcast clip directly.
 */
package ru.pelrorex.domain.model;

import ru.pelrorex.api.model.Broadcast;

public class EventMessage {

    private MessageType type;
    /**
     * True when the event belongs to the guest side; false is also what an unset message reports.
     */
    private boolean guestTeam;
    /**
     * Kept as text, not a number, so any minute format the source provides is passed through
     * unchanged.
     */
    private String minutes;
    private String firstPlayer;
    private String secondPlayer;
    private String description;
    private Broadcast.Video video;

    public MessageType getType() {
        return type;
    }

    public void setType(MessageType type) {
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

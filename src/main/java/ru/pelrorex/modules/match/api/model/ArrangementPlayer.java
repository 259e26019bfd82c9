/*
 * Holds one player's lineup data for a match: ids, name, photo, card and goal counts, pitch
 * coordinates and a replacement marker. The best and worse flags are transient, so Java
 * serialization and JSON mappers that honour that modifier skip them. They are set locally through
 * their setters rather than read from the payload.
 */
package ru.pelrorex.modules.match.api.model;

public class ArrangementPlayer {
    private long playerId;
    private String name;
    private String photo;
    private boolean replacement;
    private int card;
    private int redCard;
    private int goal;
    private int positionX;
    private int positionY;
    private long tagId;
    private WasReplacedInfo wasReplaced;
    /**
     * Local marks for the best and worst player choice; both start false on every new instance.
     */
    private transient boolean best;
    private transient boolean worse;

    /**
     * Returns playerId, not tagId; the class keeps both ids, and getTagId returns the other one.
     */
    public long getId() {
        return playerId;
    }

    public long getTagId() {
        return tagId;
    }

    public String getName() {
        return name;
    }

    public String getPhotoUrl() {
        return photo;
    }

    public boolean isReplacement() {
        return replacement;
    }

    /**
     * Reads the card field, which this getter exposes as the yellow card count; red cards are kept
     * apart in redCard.
     */
    public int getYellowCard() {
        return card;
    }

    public int getRedCard() {
        return redCard;
    }

    public int getGoals() {
        return goal;
    }

    public int getPositionX() {
        return positionX;
    }

    public int getPositionY() {
        return positionY;
    }

    public void setName(String name) {
        this.name = name;
    }

    public WasReplacedInfo getWasReplacedInfo() {
        return wasReplaced;
    }

    public boolean isBest() {
        return best;
    }

    public void setBest(boolean best) {
        this.best = best;
    }

    public boolean isWorse() {
        return worse;
    }

    public void setWorse(boolean worse) {
        this.worse = worse;
    }

    @Override
    public String toString() {
        // The output covers only name and coordinates and uses the label "SetUpPlayer".
        final StringBuilder sb = new StringBuilder("SetUpPlayer {");
        sb.append("playerName='").append(name).append('\'');
        sb.append(", positionX=").append(positionX);
        sb.append(", positionY=").append(positionY);
        sb.append('}');
        return sb.toString();
    }

    public static class WasReplacedInfo {

    }
}

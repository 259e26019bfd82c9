/*
 * Holds one player's entry in a match line-up: identity, photo link, card and goal counts, a grid
 * position and replacement details. Most fields are read only through getters. Only three setters
 * exist: one for the name and one for each of the two transient marks, best and worse. Callers can
 * therefore rename a player or flag one without touching the other loaded values.
 */
package ru.pelrorex.api.model.match;

public class ArrangementPlayer {
    private long playerId;
    private long tagId;
    private String name;
    private String photo;
    private boolean replacement;
    private int card;
    private int redCard;
    private int goal;
    private int positionX;
    private int positionY;
    /**
     * The nested type declares no fields, so this value carries no substitution details beyond
     * whether it is null or not.
     */
    private WasReplacedInfo wasReplaced;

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
     * Reads the field named card, which holds the yellow-card count kept apart from redCard.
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

    public static class WasReplacedInfo {
    }

    /**
     * These are transient, so Java serialization and Gson's default rules skip best and worse.
     * They start false and change only through their setters.
     */
    private transient boolean best;
    private transient boolean worse;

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

    /**
     * Prints only the name and the grid position, under the label SetUpPlayer.
     */
    @Override
    public String toString() {
        return "SetUpPlayer {" +
                "playerName='" + name + '\'' +
                ", positionX=" + positionX +
                ", positionY=" + positionY +
                '}';
    }
}

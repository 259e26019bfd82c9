/*
 * Holds one player's roster entry: ids, name, role code, body data, photo, flags and shirt number.
 * All of it is exposed only through getters.
 */
package ru.pelrorex.api.model.team;

import ru.pelrorex.api.model.Flag;

public class TeamPlayer {
    private long playerId;
    private long tagId;
    private String name;
    private int amplua;
    private String height;
    private String weight;
    private String age;
    private String photo;
    private Flag[] flags;
    private int playerNumber;

    /**
     * Returns playerId, under a getter name that drops the player prefix.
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

    public int getAmplua() {
        return amplua;
    }

    /**
     * Height, weight and age are kept as text, so callers must parse them if they need numbers.
     */
    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    public String getAge() {
        return age;
    }

    public String getPhoto() {
        return photo;
    }

    public Flag[] getFlags() {
        return flags;
    }

    public int getNumber() {
        return playerNumber;
    }
}

/*
 * Holds one team player's data, with a getter and a setter for each field. Some names differ
 * between the two sides: playerId is read with getId, and playerNumber is read with getNumber but
 * set with setPlayerNumber. Height, weight and age are text, so they keep whatever formatting they
 * were given.
 */
package ru.pelrorex.modules.match.legacy.api.model.team;

import ru.pelrorex.modules.core.api.model.Flag;

/**
 * Игрок команды
 */
public class TeamPlayer {
    private long playerId;
    private long tagId;
    private String name;
    /**
     * Role code kept as a plain int, with no check of its range.
     */
    private int amplua;
    private String height;
    private String weight;
    private String age;
    private String photo;
    /**
     * Uses the Flag type from the core package, not the match package's Flag used by the team
     * statistics models.
     */
    private Flag[] flags;
    private int playerNumber;

    /**
     * ID игрока
     */
    public long getId() {
        return playerId;
    }

    public long getTagId() {
        return tagId;
    }

    /**
     * Имя игрока
     */
    public String getName() {
        return name;
    }

    /**
     * Амплуа
     */
    public int getAmplua() {
        return amplua;
    }

    /**
     * Рост
     */
    public String getHeight() {
        return height;
    }

    /**
     * Вес
     */
    public String getWeight() {
        return weight;
    }

    /**
     * Возраст
     */
    public String getAge() {
        return age;
    }

    /**
     * Фото
     */
    public String getPhoto() {
        return photo;
    }

    /**
     * Флаги
     */
    public Flag[] getFlags() {
        return flags;
    }

    /**
     * Номер игрока
     */
    public int getNumber() {
        return playerNumber;
    }

    /**
     * The matching getter is getId.
     */
    public void setPlayerId(long playerId) {
        this.playerId = playerId;
    }

    public void setTagId(long tagId) {
        this.tagId = tagId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAmplua(int amplua) {
        this.amplua = amplua;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    /**
     * Stores the caller's array as it is, so later changes to that array show through getFlags.
     */
    public void setFlags(Flag[] flags) {
        this.flags = flags;
    }

    /**
     * The matching getter is getNumber.
     */
    public void setPlayerNumber(int playerNumber) {
        this.playerNumber = playerNumber;
    }
}

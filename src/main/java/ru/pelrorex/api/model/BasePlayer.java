/*
 * Player model with tag id, name, number as text and flags. getFlags hands out the stored array
 * itself.
 */
package ru.pelrorex.api.model;

public class BasePlayer {

    private long tagId;
    private String name;
    private String number;
    private Flag[] flag;

    public long getTagId() {
        return tagId;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public Flag[] getFlags() {
        return flag;
    }
}

/*
 * Read-only holder of a player's tag id, name, number and flags. The number is kept as a String,
 * and no setters or constructor are declared.
 */
package ru.pelrorex.modules.match.legacy.api.model;

import ru.pelrorex.modules.core.api.model.Flag;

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

    /**
     * Returns the array held in the field named flag.
     */
    public Flag[] getFlags() {
        return flag;
    }
}

/*
 * Holds a player's tag id, name, number as text and flags, exposed through getters only.
 */
package ru.pelrorex.modules.match.api.model;

import lombok.Getter;

public class BasePlayer {
    @Getter private long tagId;
    @Getter private String name;
    @Getter private String number;
    private Flag[] flag;

    public Flag[] getFlags() {
        return flag;
    }
}

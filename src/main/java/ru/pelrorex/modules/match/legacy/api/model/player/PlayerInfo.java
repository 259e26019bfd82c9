package ru.pelrorex.modules.match.legacy.api.model.player;

/**
 * Read-only pair of ids; both default to 0 unless set.
 */
public class PlayerInfo {
    private long id;
    private long tagId;

    public long getId() {
        return id;
    }

    public long getTagId() {
        return tagId;
    }
}

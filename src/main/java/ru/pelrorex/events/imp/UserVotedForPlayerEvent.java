/*
 * Event for a match id and a bestMode flag, both fixed at construction. Its BaseEvent value is a
 * Long.
 */
package ru.pelrorex.events.imp;

import ru.pelrorex.modules.core.events.BaseEvent;

public class UserVotedForPlayerEvent extends BaseEvent<Long> {
    public final long matchId;
    public final boolean bestMode;

    public UserVotedForPlayerEvent(long matchId, boolean bestMode) {
        this.matchId = matchId;
        this.bestMode = bestMode;
    }
}

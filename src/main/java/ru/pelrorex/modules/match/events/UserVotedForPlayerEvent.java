/*
 * Event holding a match identifier and a flag that says whether a vote was made in best mode. Both
 * fields are final.
 */
package ru.pelrorex.modules.match.events;

import ru.pelrorex.modules.core.events.BaseEvent;

public class UserVotedForPlayerEvent extends BaseEvent<Long> {
    public final long matchId;
    public final boolean bestMode;

    public UserVotedForPlayerEvent(long matchId, boolean bestMode) {
        this.matchId = matchId;
        this.bestMode = bestMode;
    }
}

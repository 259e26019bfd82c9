/*
 * Carries a match identifier with two MvpPlayer values, one in the best slot and one in the worse
 * slot, as an event whose public final fields are set once by the constructor.
 */
package ru.pelrorex.modules.match.events;

import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.match.api.model.MvpPlayer;

public class UpdateMvpPlayersEvent extends BaseEvent {
    public final long matchId;
    public final MvpPlayer bestPlayer;
    public final MvpPlayer worsePlayer;

    public UpdateMvpPlayersEvent(long matchId, MvpPlayer bestPlayer, MvpPlayer worsePlayer) {
        this.matchId = matchId;
        this.bestPlayer = bestPlayer;
        this.worsePlayer = worsePlayer;
    }
}

/*
 * Event carrying a match id together with its best and worse MvpPlayer in final fields. It extends
 * BaseEvent without a type argument, so its value is typed Object.
 */
package ru.pelrorex.events.imp;

import ru.pelrorex.api.model.match.MvpPlayer;
import ru.pelrorex.modules.core.events.BaseEvent;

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

/*
 * Sends one MVP vote for a player in a match, marked good or bad by isBad, and returns the Boolean
 * from voteForMvp. Its event is sticky and carries the voted player's id, which is read from the
 * task's fields, so withParams must run before buildEvent and run.
 */
package ru.pelrorex.modules.match.tasks.mvp;

import javax.inject.Inject;

import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.match.api.services.MatchApi;

public class MvpVoteTask extends TaskBase<Boolean> {

    /**
     * Besides the Boolean result, the event carries the id of the player voted for, so a receiver
     * can tell which player the result belongs to.
     */
    public static class Event extends BaseEvent<Boolean> {

        private long playerId;

        public long getPlayerId() {
            return playerId;
        }

        public void setPlayerId(long playerId) {
            this.playerId = playerId;
        }
    }

    private final MatchApi api;
    private boolean isBad;
    private long matchId;
    private long playerId;

    @Inject
    public MvpVoteTask(MatchApi api) {
        this.api = api;
    }

    public MvpVoteTask withParams(long matchId, long playerId, boolean isBad) {
        this.matchId = matchId;
        this.playerId = playerId;
        this.isBad = isBad;
        return this;
    }

    @Override
    protected Event buildEvent() {
        // The event takes the current playerId, so if withParams has not been called it carries 0.
        Event event = new Event();
        event.setSticky(true);
        event.setPlayerId(playerId);
        return event;
    }

    @Override
    public Boolean run(TaskContext taskContext) throws Exception {
        return api.voteForMvp(matchId, playerId, isBad);
    }
}

/*
 * Casts one MVP vote for a player in a match, passing the isBad flag through to MatchApi, and
 * returns the API's Boolean.
 */
package ru.pelrorex.task.mvp;

import javax.inject.Inject;

import ru.pelrorex.api.MatchApi;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;

public class MvpVoteTask extends TaskBase<Boolean> {
    private final MatchApi api;
    private long matchId;
    private long playerId; // id игрока, которому пользователь хочет отдать голос
    private boolean isBad;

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
	// The event is sticky and records playerId as it stands when buildEvent runs, so a listener
	// can tell which player the result belongs to. If withParams was never called, that id is 0.
	Event event = new Event();
	event.setSticky(true);
	event.setPlayerId(playerId);
	return event;
    }

    @Override
    public Boolean run(TaskContext context) throws Exception {
	return api.voteForMvp(matchId, playerId, isBad);
    }

    public static class Event extends BaseEvent<Boolean> {
	private long playerId;

	public long getPlayerId() {
	    return playerId;
	}

	public void setPlayerId(long playerId) {
	    this.playerId = playerId;
	}
    }
}

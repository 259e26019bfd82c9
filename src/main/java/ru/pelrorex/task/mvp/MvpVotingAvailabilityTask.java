/*
 * Asks MatchApi whether MVP voting is enabled for one match and returns that Boolean through a
 * plain Event.
 */
package ru.pelrorex.task.mvp;

import javax.inject.Inject;

import ru.pelrorex.api.MatchApi;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;

public class MvpVotingAvailabilityTask extends TaskBase<Boolean> {
    private final MatchApi api;
    private long matchId;

    @Inject
    public MvpVotingAvailabilityTask(MatchApi api) {
	this.api = api;
    }

    public MvpVotingAvailabilityTask withParams(long matchId) {
	this.matchId = matchId;
	return this;
    }

    @Override
    protected Event buildEvent() {
	return new Event();
    }

    @Override
    public Boolean run(TaskContext context) throws Exception {
	// matchId comes from withParams and defaults to 0 if it was never called. Any exception from
	// the API propagates out of run.
	return api.isVotingForMvpEnabled(matchId);
    }

    public static class Event extends BaseEvent<Boolean> {
    }
}

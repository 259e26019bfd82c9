/*
 * Asks MatchApi whether MVP voting is enabled for one match and returns that Boolean unchanged.
 * withParams stores the match id and must be called before run.
 */
package ru.pelrorex.modules.match.tasks.mvp;

import javax.inject.Inject;

import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.match.api.services.MatchApi;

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
    public Boolean run(TaskContext taskContext) throws Exception {
        // matchId is 0 here if withParams was not called first.
        return api.isVotingForMvpEnabled(matchId);
    }

    public static class Event extends BaseEvent<Boolean> {

    }
}

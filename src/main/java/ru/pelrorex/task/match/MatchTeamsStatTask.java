/*
 * Fetches the statistics of both teams for one match straight from MatchApi, with no further
 * processing. withParams stores the match id and a cache flag, and the result travels in the Event
 * that buildEvent makes.
 */
package ru.pelrorex.task.match;

import javax.inject.Inject;

import ru.pelrorex.api.MatchApi;
import ru.pelrorex.api.model.match.MatchTeamsStat;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;

public class MatchTeamsStatTask extends TaskBase<MatchTeamsStat> {
    private long matchId;
    private boolean useCache;
    private final MatchApi api;

    @Inject
    public MatchTeamsStatTask(MatchApi api) {
        this.api = api;
    }

    public MatchTeamsStatTask withParams(long matchId, boolean useCache) {
        this.matchId = matchId;
        this.useCache = useCache;
        return this;
    }

    @Override
    protected Event buildEvent() {
        return new Event();
    }

    @Override
    public MatchTeamsStat run(TaskContext context) throws Exception {
        return api.getTeamsStat(matchId);
    }

    /**
     * Declared as a non-static inner class, so each Event holds a reference to the task instance
     * that created it.
     */
    public class Event extends BaseEvent<MatchTeamsStat> {}
}

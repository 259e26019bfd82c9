/*
 * Requests the matches between two teams from MatchApi and returns the API result unchanged.
 * withParams stores the team ids plus an optional from and count on the instance and returns it
 * for chaining, so it must be called before run.
 */
package ru.pelrorex.modules.match.tasks.match;

import javax.inject.Inject;

import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.match.api.model.TeamsMatches;
import ru.pelrorex.modules.match.api.services.MatchApi;

public class TeamsMatchesTask extends TaskBase<TeamsMatches> {

    public static class Event extends BaseEvent<TeamsMatches> {

    }

    private final MatchApi api;

    private long firstTeamId;
    private long secondTeamId;
    /**
     * from and count are boxed types, so a caller can pass null and that null goes straight on to
     * getTeamsMatches.
     */
    private Long from;
    private Integer count;
    private boolean useCache;

    @Inject
    public TeamsMatchesTask(MatchApi api) {
        this.api = api;
    }

    public TeamsMatchesTask withParams(long firstTeamId, long secondTeamId, Long from, Integer count, boolean useCache) {
        this.firstTeamId = firstTeamId;
        this.secondTeamId = secondTeamId;
        this.from = from;
        this.count = count;
        this.useCache = useCache;
        return this;
    }

    @Override
    protected Event buildEvent() {
        return new Event();
    }

    @Override
    public TeamsMatches run(TaskContext taskContext) throws Exception {
        return api.getTeamsMatches(firstTeamId, secondTeamId, from, count);
    }
}

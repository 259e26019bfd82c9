/*
 * Requests the matches of two teams from MatchApi, using the team ids and the optional from and
 * count values passed to withParams. run returns the result unchanged, and the Event from
 * buildEvent carries it.
 */
package ru.pelrorex.task.match;

import javax.inject.Inject;

import ru.pelrorex.api.MatchApi;
import ru.pelrorex.api.model.match.TeamsMatches;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;

public class TeamsMatchesTask extends TaskBase<TeamsMatches> {
    private long firstTeamId;
    private long secondTeamId;
    /**
     * Boxed so that they can be null. from and count are passed to getTeamsMatches as they are,
     * null included.
     */
    private Long from;
    private Integer count;
    private boolean useCache;
    private final MatchApi api;

    @Inject
    public TeamsMatchesTask(MatchApi api) {
        this.api = api;
    }

    public TeamsMatchesTask withParams(
            long firstTeamId,
            long secondTeamId,
            Long from,
            Integer count,
            boolean useCache
    ) {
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
    public TeamsMatches run(TaskContext context) throws Exception {
        // The team ids go to the API in the same order they were given to withParams, with from
        // and count after them.
        return api.getTeamsMatches(firstTeamId, secondTeamId, from, count);
    }

    public static class Event extends BaseEvent<TeamsMatches> {}
}

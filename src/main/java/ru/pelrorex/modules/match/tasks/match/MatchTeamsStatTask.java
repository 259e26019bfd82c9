/*
 * Loads team statistics for one match from MatchApi and returns them unchanged. withParams stores
 * the match id and a cache flag, and run passes only the id to the API.
 */
package ru.pelrorex.modules.match.tasks.match;

import javax.inject.Inject;

import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.match.api.model.MatchTeamsStat;
import ru.pelrorex.modules.match.api.services.MatchApi;

/**
 * Task for loading match teams stat.
 */
public class MatchTeamsStatTask extends TaskBase<MatchTeamsStat> {
    private final MatchApi api;
    private long matchId;
    private boolean useCache;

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
        // Any exception from the API call passes straight out of run.
        return api.getTeamsStat(matchId);
    }

    public class Event extends BaseEvent<MatchTeamsStat> {
    }
}

/*
 * Fetches the tournament table for one season through TournamentApi and returns it unchanged
 * through the task's Event. withParams must set the season id before run; without it, run requests
 * season zero.
 */
package ru.pelrorex.task.tournament;

import javax.inject.Inject;

import ru.pelrorex.api.ApiHelper;
import ru.pelrorex.api.TournamentApi;
import ru.pelrorex.api.model.tournament.TournamentTable;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;

public class LoadTableTask extends TaskBase<TournamentTable> {

    public static class Event extends BaseEvent<TournamentTable> { }

    private int seasonId;

    private final TournamentApi api;

    @Inject
    public LoadTableTask(TournamentApi api) {
        this.api = api;
    }

    public LoadTableTask withParams(int seasonId) {
        this.seasonId = seasonId;
        return this;
    }

    @Override
    protected BaseEvent<TournamentTable> buildEvent() {
        return new Event();
    }

    @Override
    public TournamentTable run(TaskContext context) throws Exception {
        // The result of ApiHelper.execute is returned as is, null included.
        return ApiHelper.execute(api.getTable(seasonId));
    }
}

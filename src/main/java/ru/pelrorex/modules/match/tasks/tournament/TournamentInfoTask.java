/*
 * Loads a tournament's info, looked up either by tag or by numeric id, and returns what
 * ApiHelper.execute yields for the chosen API call. withParams must set the key first, and the
 * result is delivered through the nested Event.
 */
package ru.pelrorex.modules.match.tasks.tournament;

import javax.inject.Inject;

import ru.pelrorex.modules.core.api.ApiHelper;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.match.api.model.tournament.TournamentInfo;
import ru.pelrorex.modules.match.api.services.TournamentApi;

public class TournamentInfoTask extends TaskBase<TournamentInfo> {
    private long id;
    private boolean isTagId;
    private final TournamentApi api;

    @Inject
    public TournamentInfoTask(TournamentApi api) {
        this.api = api;
    }

    public TournamentInfoTask withParams(long id, boolean isTagId) {
        this.id = id;
        this.isTagId = isTagId;
        return this;
    }

    @Override
    public TournamentInfo run(TaskContext context) throws Exception {
        // isTagId decides which API method builds the request, and both fields are read here at
        // run time, not when withParams is called.
        return ApiHelper.execute(isTagId ? api.getInfoByTag(id) : api.getInfoById(id));
    }

    @Override
    protected Event buildEvent() {
        return new Event();
    }

    public static class Event extends BaseEvent<TournamentInfo> { }
}

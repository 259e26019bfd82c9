/*
 * Fetches tournament information for one id, which is treated either as a tag id or as a
 * tournament id depending on the flag set by withParams.
 */
package ru.pelrorex.task.tournament;

import javax.inject.Inject;

import ru.pelrorex.api.ApiHelper;
import ru.pelrorex.api.TournamentApi;
import ru.pelrorex.api.model.tournament.TournamentInfo;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;

public class TournamentInfoTask extends TaskBase<TournamentInfo> {
    private final TournamentApi api;

    private long id;
    private boolean isTagId;

    @Inject
    public TournamentInfoTask(TournamentApi api) {
        this.api = api;
    }

    /**
     * Must be called before run; otherwise id stays 0 and the by-id request is used.
     */
    public TournamentInfoTask withParams(long id, boolean isTagId) {
        this.id = id;
        this.isTagId = isTagId;
        return this;
    }

    @Override
    public TournamentInfo run(TaskContext context) throws Exception {
        return ApiHelper.execute(isTagId ? api.getInfoByTag(id) : api.getInfoById(id));
    }

    @Override
    protected Event buildEvent() {
        return new Event();
    }

    /**
     * Event type returned by buildEvent to carry the loaded TournamentInfo.
     */
    public static class Event extends BaseEvent<TournamentInfo> {
    }
}

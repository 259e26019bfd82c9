/*
 * Fetches the info of one team by tag id through TeamApi and returns what ApiHelper.execute gives
 * back. withParams stores the id and must be called before run.
 */
package ru.pelrorex.task.team;

import javax.inject.Inject;

import ru.pelrorex.api.ApiHelper;
import ru.pelrorex.api.TeamApi;
import ru.pelrorex.api.model.team.TeamInfo;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;

public class TeamInfoTask extends TaskBase<TeamInfo> {
    private long tagId;

    private final TeamApi api;

    @Inject
    public TeamInfoTask(TeamApi api) {
        this.api = api;
    }

    public TeamInfoTask withParams(long tagId) {
        this.tagId = tagId;
        return this;
    }

    @Override
    protected BaseEvent<TeamInfo> buildEvent() {
        return new Event();
    }

    @Override
    public TeamInfo run(TaskContext context) throws Exception {
        return ApiHelper.execute(api.getInfo(tagId));
    }

    /**
     * The event has no fields, unlike the stats events, which carry a category id.
     */
    public static class Event extends BaseEvent<TeamInfo> {}
}

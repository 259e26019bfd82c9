/*
 * Fetches the calendar seasons of one team through TeamApi and returns the array unchanged.
 * withParams must set the team id before run, which otherwise sends the default of zero.
 */
package ru.pelrorex.task.team;

import javax.inject.Inject;

import ru.pelrorex.api.ApiHelper;
import ru.pelrorex.api.TeamApi;
import ru.pelrorex.api.model.team.TeamCalendarSeason;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;

public class TeamCalendarSeasonsTask extends TaskBase<TeamCalendarSeason[]> {
    private long tagId;

    private final TeamApi api;

    @Inject
    public TeamCalendarSeasonsTask(TeamApi api) {
        this.api = api;
    }

    public TeamCalendarSeasonsTask withParams(long teamId) {
        // The teamId argument is stored as tagId and passed to getCalendarSeasons.
        this.tagId = teamId;

        return this;
    }

    @Override
    protected BaseEvent<TeamCalendarSeason[]> buildEvent() {
        return new Event();
    }

    @Override
    public TeamCalendarSeason[] run(TaskContext context) throws Exception {
        return ApiHelper.execute(api.getCalendarSeasons(tagId));
    }

    public static class Event extends BaseEvent<TeamCalendarSeason[]> {}
}

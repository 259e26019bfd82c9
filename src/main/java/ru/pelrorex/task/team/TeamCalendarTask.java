/*
 * Fetches one team's matches for a season through TeamApi, passing the tag, season and year stored
 * by withParams, which has to run first.
 */
package ru.pelrorex.task.team;

import javax.inject.Inject;

import ru.pelrorex.api.ApiHelper;
import ru.pelrorex.api.TeamApi;
import ru.pelrorex.api.model.team.TeamMatch;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;

public class TeamCalendarTask extends TaskBase<TeamMatch[]> {
    private long tagId;
    private int seasonId;
    /**
     * Boxed so a caller can leave it null; run passes it to getCalendar as is.
     */
    private Integer year;

    private final TeamApi api;

    @Inject
    public TeamCalendarTask(TeamApi api) {
        this.api = api;
    }

    public TeamCalendarTask withParams(long tagId, int seasonId, Integer year) {
        this.tagId = tagId;
        this.seasonId = seasonId;
        this.year = year;

        return this;
    }

    @Override
    protected BaseEvent<TeamMatch[]> buildEvent() {
        return new Event();
    }

    @Override
    public TeamMatch[] run(TaskContext context) throws Exception {
        return ApiHelper.execute(api.getCalendar(tagId, seasonId, year));
    }

    /**
     * The event has no fields, so nothing in it tells which team or season the result is for.
     */
    public static class Event extends BaseEvent<TeamMatch[]> {}
}

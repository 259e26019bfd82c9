/*
 * Fetches the stat seasons for a tag, keeps only seasons that list tournaments, and hands the
 * array to CollectionUtils.reverse before returning it through the task's Event. A null answer
 * from the API is returned as null, without filtering.
 */
package ru.pelrorex.task.team;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.api.ApiHelper;
import ru.pelrorex.api.TeamApi;
import ru.pelrorex.api.model.Season;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.util.CollectionUtils;

public class TeamStatSeasonsTask extends TaskBase<Season[]> {

    public static class Event extends BaseEvent<Season[]> { }

    private long tagId;

    private final TeamApi api;

    @Inject
    public TeamStatSeasonsTask(TeamApi api) {
        this.api = api;
    }

    /**
     * Must be called before run; returns the task for chaining.
     */
    public TeamStatSeasonsTask withParams(long tagId) {
        this.tagId = tagId;
        return this;
    }

    @Override
    protected BaseEvent<Season[]> buildEvent() {
        return new Event();
    }

    @Override
    public Season[] run(TaskContext context) throws Exception {
        Season[] seasons = ApiHelper.execute(api.getStatSeasons(tagId));
        if (seasons != null) {
            seasons = filter(seasons);
            CollectionUtils.reverse(seasons);
        }
        return seasons;
    }

    /**
     * Builds a new array only when something was dropped; otherwise it returns the same array.
     * Example: four seasons, one of them with no tournaments, give a new array of three in their
     * original order.
     */
    private static Season[] filter(Season[] seasons) {

        List<Season> result = new ArrayList<Season>();

        for (Season season : seasons) {
            if (!CollectionUtils.isEmpty(season.getTournaments())) {
                result.add(season);
            }
        }

        if (result.size() != seasons.length) {
            seasons = result.toArray(new Season[result.size()]);
        }

        return seasons;
    }
}

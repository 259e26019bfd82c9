/*
 * Loads a team's statistics for one tag, season and tournament and converts them into display
 * items, choosing the conversion by sport category. withParams stores the five parameters; run
 * fetches a TeamStat through TeamApi and passes it, with the isFull flag, to either the football
 * builder or the hockey builder. The items reach listeners through the task's Event.
 */
package ru.pelrorex.task.team;

import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.api.ApiHelper;
import ru.pelrorex.api.TeamApi;
import ru.pelrorex.api.internal.Categories;
import ru.pelrorex.api.model.team.TeamStat;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.ui.builders.FootballTeamStatBuilder;
import ru.pelrorex.ui.builders.HockeyTeamStatBuilder;
import ru.pelrorex.ui.builders.TeamStatBuilder;
import ru.pelrorex.ui.items.Item;

public class TeamStatTask extends TaskBase<List<Item>> {

    public static class Event extends BaseEvent<List<Item>> { }

    private long categoryId;
    private long tagId;
    private int seasonId;
    private long tournamentId;
    /**
     * Forwarded unchanged to the chosen builder's build call.
     */
    private boolean isFull;

    private final TeamApi api;
    private final TeamStatBuilder footballBuilder;
    private final HockeyTeamStatBuilder hockeyBuilder;

    @Inject
    public TeamStatTask(
            TeamApi api,
            FootballTeamStatBuilder footballBuilder,
            HockeyTeamStatBuilder hockeyBuilder
    ) {
        this.api = api;
        this.footballBuilder = footballBuilder;
        this.hockeyBuilder = hockeyBuilder;
    }

    /**
     * Must be called before run; any field it never set stays at zero or false.
     */
    public TeamStatTask withParams(long categoryId, long tagId, int seasonId, long tournamentId, boolean isFull) {
        this.categoryId = categoryId;
        this.tagId = tagId;
        this.seasonId = seasonId;
        this.tournamentId = tournamentId;
        this.isFull = isFull;
        return this;
    }

    @Override
    public List<Item> run(TaskContext context) throws Exception {
        TeamStat stat = ApiHelper.execute(api.getStat(tagId, seasonId, tournamentId));
        // Only an exact match with the football category id picks footballBuilder; every other
        // category id, zero included, goes to hockeyBuilder.
        return (categoryId == Categories.FOOTBALL.id ? footballBuilder : hockeyBuilder).build(stat, isFull);
    }

    @Override
    protected BaseEvent<List<Item>> buildEvent() {
        return new Event();
    }
}

/*
 * Produces the list of display items for a match lineup. run loads the match statistics from
 * MatchApi for the id set by withParams. It hands them to one of two injected builders, chosen by
 * the statistics' category id. buildEvent supplies the event that carries the resulting list.
 */
package ru.pelrorex.task.match;

import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.api.MatchApi;
import ru.pelrorex.api.internal.Categories;
import ru.pelrorex.api.model.match.MatchStat;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.ui.builders.FootballMatchLineUpBuilder;
import ru.pelrorex.ui.builders.HockeyMatchLineUpBuilder;
import ru.pelrorex.ui.items.Item;

public class MatchLineUpTask extends TaskBase<List<Item>> {
    private long matchId;
    private final MatchApi api;
    private final FootballMatchLineUpBuilder footballBuilder;
    private final HockeyMatchLineUpBuilder hockeyBuilder;

    @Inject
    public MatchLineUpTask(
            MatchApi api,
            FootballMatchLineUpBuilder footballBuilder,
            HockeyMatchLineUpBuilder hockeyBuilder
    ) {
        this.api = api;
        this.footballBuilder = footballBuilder;
        this.hockeyBuilder = hockeyBuilder;
    }

    public MatchLineUpTask withParams(long matchId) {
        this.matchId = matchId;
        return this;
    }

    @Override
    protected Event buildEvent() {
        return new Event();
    }

    @Override
    public List<Item> run(TaskContext context) throws Exception {
        MatchStat stat = api.getStat(matchId);

        // Only the football category goes to the football builder; every other category id, not
        // just hockey, falls to the hockey builder. Example: a category equal to
        // Categories.FOOTBALL.id uses footballBuilder, and any other value uses hockeyBuilder.
        return stat.getCategoryId() == Categories.FOOTBALL.id
                ? footballBuilder.build(stat)
                : hockeyBuilder.build(stat);
    }

    public static class Event extends BaseEvent<List<Item>> {}
}

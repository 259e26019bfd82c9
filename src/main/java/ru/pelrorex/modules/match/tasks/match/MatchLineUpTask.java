/*
 * Fetches a match's statistics from MatchApi and turns them into a list of display items with one
 * of two builders, chosen by the match's category. withParams sets the match id that run reads,
 * and the event carries no data. Both builders are injected up front, even though each run uses
 * only one.
 */
package ru.pelrorex.modules.match.tasks.match;

import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.core.categories.Categories;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.api.model.MatchStat;
import ru.pelrorex.modules.match.api.services.MatchApi;
import ru.pelrorex.modules.match.ui.builders.FootballMatchLineUpBuilder;
import ru.pelrorex.modules.match.ui.builders.HockeyMatchLineUpBuilder;

/**
 * Task for loading match line-up.
 */
public class MatchLineUpTask extends TaskBase<List<Item>> {
    private final MatchApi api;
    private final FootballMatchLineUpBuilder footballBuilder;
    private final HockeyMatchLineUpBuilder hockeyBuilder;
    /**
     * Holds 0 until withParams is called.
     */
    private long matchId;

    @Inject
    public MatchLineUpTask(MatchApi api, FootballMatchLineUpBuilder footballBuilder, HockeyMatchLineUpBuilder hockeyBuilder) {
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
        // Only a category id equal to Categories.FOOTBALL.id goes to the football builder. Every
        // other category id, whatever it is, goes to the hockey builder.
        return (stat.getCategoryId() == Categories.FOOTBALL.id
                ? footballBuilder
                : hockeyBuilder).build(stat);
    }

    public static class Event extends BaseEvent<List<Item>> {
    }
}

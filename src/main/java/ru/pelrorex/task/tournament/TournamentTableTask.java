/*
 * Loads the standings table for a season and converts it into UI items with
 * TournamentTableBuilder, using the wide or narrow layout chosen through withParams. When the
 * table has no commands, the builder is not called and an empty list is returned.
 */
package ru.pelrorex.task.tournament;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.api.ApiHelper;
import ru.pelrorex.api.TournamentApi;
import ru.pelrorex.api.model.tournament.TournamentTable;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.ui.builders.TournamentTableBuilder;
import ru.pelrorex.ui.items.Item;
import ru.pelrorex.util.CollectionUtils;

public class TournamentTableTask extends TaskBase<List<Item>> {
    private final TournamentApi api;
    private final TournamentTableBuilder builder;

    private int seasonId;
    private boolean isWide;

    @Inject
    public TournamentTableTask(TournamentApi api, TournamentTableBuilder builder) {
        this.api = api;
        this.builder = builder;
    }

    public TournamentTableTask withParams(int seasonId, boolean isWide) {
        this.seasonId = seasonId;
        this.isWide = isWide;
        return this;
    }

    @Override
    public List<Item> run(TaskContext context) throws Exception {
        TournamentTable table = ApiHelper.execute(api.getTable(seasonId));
        return !CollectionUtils.isEmpty(table.getCommands()) ? builder.build(table, isWide) : Collections.<Item>emptyList();
    }

    @Override
    protected Event buildEvent() {
        // The event carries the isWide value held when buildEvent is called, the same flag that
        // run passes to the builder.
        return new Event(isWide);
    }

    public static class Event extends BaseEvent<List<Item>> {

        public final boolean isWide;

        public Event(boolean isWide) {
            this.isWide = isWide;
        }
    }
}

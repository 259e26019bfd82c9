/*
 * Loads the standings table for a season and turns it into UI items through
 * TournamentTableBuilder, in either the wide or the normal layout. withParams sets the season and
 * the layout flag, and run fetches the table through ApiHelper.execute and builds items only when
 * the table has commands. The Event built afterwards carries the same flag, so subscribers can
 * tell which layout the list was made for.
 */
package ru.pelrorex.modules.match.tasks.tournament;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.core.api.ApiHelper;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.api.model.TournamentTable;
import ru.pelrorex.modules.match.api.services.TournamentApi;
import ru.pelrorex.modules.match.ui.builders.TournamentTableBuilder;
import ru.pelrorex.modules.utils.CollectionUtils;

public class TournamentTableTask extends TaskBase<List<Item>> {
    private int seasonId;
    /**
     * Read twice, by run to choose the layout and by buildEvent to tag the event, so changing it
     * between those calls makes them disagree.
     */
    private boolean isWide;
    private final TournamentApi api;
    private final TournamentTableBuilder builder;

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
        // When CollectionUtils.isEmpty reports no commands, the builder is skipped and an
        // immutable empty list is returned instead of items.
        return !CollectionUtils.isEmpty(table.getCommands()) ? builder.build(table, isWide) : Collections.<Item>emptyList();
    }

    @Override
    protected Event buildEvent() {
        // The flag is copied into the event at the time the event is built.
        return new Event(isWide);
    }

    public static class Event extends BaseEvent<List<Item>> {
        /**
         * Final and public, so subscribers read it directly to match the list to the wide or the
         * normal layout.
         */
        public final boolean isWide;

        public Event(boolean isWide) {
            this.isWide = isWide;
        }
    }
}

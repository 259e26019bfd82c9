/*
 * Fetches one season's tournament table through the API and turns it into a list of UI items,
 * returning an empty list when the table has no commands. withParams sets the season that is
 * fetched and the isWide flag, which goes both to the builder and into the Event built for the
 * result.
 */
package ru.pelrorex.modules.match.legacy.tasks.tournament;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.modules.core.api.ApiHelper;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.legacy.api.model.TournamentTable;
import ru.pelrorex.modules.match.legacy.api.services.TournamentApi;
import ru.pelrorex.modules.match.legacy.ui.builders.TournamentTableBuilder;
import ru.pelrorex.modules.utils.CollectionUtils;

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

    /**
     * Call this before run: otherwise seasonId stays 0 and isWide false, the Java field defaults.
     * Returns this so it can be chained straight into an executor call.
     */
    public TournamentTableTask withParams(int seasonId, boolean isWide) {
        this.seasonId = seasonId;
        this.isWide = isWide;
        return this;
    }

    @Override
    public List<Item> run(TaskContext context) throws Exception {
        TournamentTable table = ApiHelper.execute(api.getTable(seasonId));
        // A null or empty command list skips the builder entirely and yields an immutable empty
        // list.
        return !CollectionUtils.emptyOrNull(table.getCommands())
                ? builder.build(table, isWide)
                : Collections.<Item>emptyList();
    }

    @Override
    protected Event buildEvent() {
        return new Event(isWide);
    }

    /**
     * Carries the same isWide value the builder used, next to the resulting item list.
     */
    public static class Event extends BaseEvent<List<Item>> {
        public final boolean isWide;

        public Event(boolean isWide) {
            this.isWide = isWide;
        }
    }
}

/*
 * Fetches the popular tournaments of one category through TournamentApi and turns each into a list
 * row via TaskHelper.buildGroup. withParams stores the category id in a mutable field, so it has
 * to be called before run and buildEvent. Both of those read the same field, and if it is never
 * set they use the long default of zero.
 */
package ru.pelrorex.task.stats;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.pelrorex.api.ApiHelper;
import ru.pelrorex.api.TournamentApi;
import ru.pelrorex.domain.model.Tournament;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.ui.items.Item;

public class PopularItemsTask extends TaskBase<List<Item>> {
    private long categoryId;

    private final TournamentApi api;

    @Inject
    public PopularItemsTask(TournamentApi api) {
        this.api = api;
    }

    /**
     * Returns this so the call can be chained straight into task setup.
     */
    public PopularItemsTask withParams(long categoryId) {
        this.categoryId = categoryId;

        return this;
    }

    @Override
    protected BaseEvent<List<Item>> buildEvent() {
        return new Event(categoryId);
    }

    @Override
    public List<Item> run(TaskContext context) throws Exception {
        Tournament[] tournaments = ApiHelper.execute(api.getPopular(categoryId));

        return wrap(tournaments);
    }

    private static List<Item> wrap(Tournament[] tournaments) {
        // Sized to the array, since exactly one item is added per tournament, in API order.
        List<Item> result = new ArrayList<>(tournaments.length);
        for (Tournament tournament : tournaments) {
            result.add(TaskHelper.buildGroup(tournament));
        }

        return result;
    }

    public static class Event extends BaseEvent<List<Item>> {
        public final long categoryId;

        public Event(long categoryId) {
            this.categoryId = categoryId;
        }
    }
}

/*
 * Task that fetches the popular items through PopularItemsApi and returns them as its result.
 * buildEvent supplies a new Event typed to PopularItems.
 */
package ru.pelrorex.modules.match.legacy.tasks;

import javax.inject.Inject;

import ru.pelrorex.modules.core.api.ApiHelper;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.match.legacy.api.PopularItemsApi;
import ru.pelrorex.modules.match.legacy.api.model.PopularItems;

public class PopularItemsTask extends TaskBase<PopularItems> {
    private final PopularItemsApi api;

    @Inject
    public PopularItemsTask(PopularItemsApi api) {
        this.api = api;
    }

    @Override
    protected Event buildEvent() {
        return new Event();
    }

    @Override
    public PopularItems run(TaskContext context) throws Exception {
        // Returns whatever ApiHelper.execute yields, with no null or empty check, unlike
        // CacheFactsTask. Exceptions propagate out of run.
        return ApiHelper.execute(api.getAll());
    }

    public static class Event extends BaseEvent<PopularItems> {}
}

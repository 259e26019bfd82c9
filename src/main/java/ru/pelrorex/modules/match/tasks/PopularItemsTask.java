/*
 * Task without parameters that runs the getAll call through ApiHelper.execute and returns its
 * PopularItems result. Its Event carries that result type.
 */
package ru.pelrorex.modules.match.tasks;

import javax.inject.Inject;

import ru.pelrorex.modules.core.api.ApiHelper;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.match.api.PopularItemsApi;
import ru.pelrorex.modules.match.api.model.PopularItems;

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
        // Any exception from execute propagates out of run, as the throws clause allows.
        return ApiHelper.execute(api.getAll());
    }

    public static class Event extends BaseEvent<PopularItems> {
    }
}

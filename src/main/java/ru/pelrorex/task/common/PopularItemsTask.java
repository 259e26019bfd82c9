/*
 * Fetches the popular items list through PopularItemsApi as a task whose result is announced with
 * the nested Event type.
 */
package ru.pelrorex.task.common;

import javax.inject.Inject;

import retrofit2.Call;

import ru.pelrorex.api.ApiHelper;
import ru.pelrorex.api.PopularItemsApi;
import ru.pelrorex.api.model.PopularItems;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;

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
        // A new call is created on each run, since a Retrofit Call can be executed only once.
        Call<PopularItems> call = api.getAll();
        return ApiHelper.execute(call);
    }

    public static class Event extends BaseEvent<PopularItems> {}
}

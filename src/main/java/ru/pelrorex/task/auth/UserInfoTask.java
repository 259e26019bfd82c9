/*
 * Loads the signed-in user's profile through SportsApi.getUserInfo as a blocking call and returns
 * the response body as the task result. buildEvent supplies a sticky Event to carry that result.
 */
package ru.pelrorex.task.auth;

import com.google.gson.Gson;

import javax.inject.Inject;

import ru.pelrorex.api.SportsApi;
import ru.pelrorex.api.model.auth.UserInfo;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;

public class UserInfoTask extends TaskBase<UserInfo> {

    /**
     * Result event type; every instance is created sticky in buildEvent.
     */
    public static class Event extends BaseEvent<UserInfo> {
    }

    private final SportsApi api;
    /**
     * Injected through the constructor alongside the API.
     */
    private final Gson gs;

    @Inject
    public UserInfoTask(SportsApi api, Gson gs) {
        this.gs = gs;
        this.api = api;
    }

    @Override
    protected BaseEvent<UserInfo> buildEvent() {
        Event event = new Event();
        event.setSticky(true);
        return event;
    }

    @Override
    public UserInfo run(TaskContext context) throws Exception {
        // A non-2xx response gives a null body, and that null becomes the task result without any
        // exception.
        return api.getUserInfo().execute().body();
    }
}

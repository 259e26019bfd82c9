/*
 * Fetches social sign-in info through SportsApi.getSocialAuthInfo as a blocking call and returns
 * the response body. An integer target set by the caller is copied onto the sticky
 * SocialAuthInfoEvent, so the consumer of the event can tell which request it answers.
 */
package ru.pelrorex.task.auth;

import javax.inject.Inject;

import ru.pelrorex.api.SportsApi;
import ru.pelrorex.auth.SocialAuthInfo;
import ru.pelrorex.events.auth.SocialAuthInfoEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;

public class SocialAuthInfoTask extends TaskBase<SocialAuthInfo> {

    /**
     * Holds 0 unless withTarget is called; buildEvent copies whatever value it holds at that
     * moment.
     */
    private int target;

    private SportsApi mApi;

    @Inject
    public SocialAuthInfoTask(SportsApi api) {
        mApi = api;
    }

    public SocialAuthInfoTask withTarget(int target) {
        this.target = target;
        return this;
    }

    @Override
    protected SocialAuthInfoEvent buildEvent() {
        SocialAuthInfoEvent event = new SocialAuthInfoEvent();
        event.setSticky(true);
        // Tags the event with the caller's target; it does not affect the request itself.
        event.setTarget(target);
        return event;
    }

    @Override
    public SocialAuthInfo run(TaskContext context) throws Exception {
        // An HTTP error yields a null body, which is returned as the result unchecked.
        return mApi.getSocialAuthInfo().execute().body();
    }
}

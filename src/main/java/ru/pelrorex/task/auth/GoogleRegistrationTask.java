/*
 * Registers the current user's Google account through SportsApi.registerSocial as a blocking call.
 * The response body is returned as the task result. buildEvent supplies a sticky
 * GoogleRegistrationEvent to deliver it.
 */
package ru.pelrorex.task.auth;

import javax.inject.Inject;

import ru.pelrorex.api.SportsApi;
import ru.pelrorex.api.model.auth.SocialRegData;
import ru.pelrorex.modules.core.api.params.AuthType;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.events.auth.GoogleRegistrationEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;

public class GoogleRegistrationTask extends TaskBase<SocialRegData> {

    private final SportsApi api;

    @Inject
    public GoogleRegistrationTask(SportsApi api) {
        this.api = api;
    }

    @Override
    protected BaseEvent<SocialRegData> buildEvent() {
        GoogleRegistrationEvent event = new GoogleRegistrationEvent();
        event.setSticky(true);
        return event;
    }

    @Override
    public SocialRegData run(TaskContext context) throws Exception {
        // The provider name comes from AuthType.GOOGLE.regName, and the 1 is passed as it is. On
        // an HTTP error body() is null, and that null becomes the task result without being
        // checked.
        return api.registerSocial(AuthType.GOOGLE.regName, 1).execute().body();
    }
}

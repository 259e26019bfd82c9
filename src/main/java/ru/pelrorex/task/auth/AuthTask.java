/*
 * Runs an email/password login as a background task. withParams stores the credentials, and run
 * sends them through SportsApi.authorize as a blocking Retrofit call. run wraps the response body,
 * together with the login, in an AuthResult tagged AuthType.MAIL. buildEvent supplies the sticky
 * Event type that carries this result.
 */
package ru.pelrorex.task.auth;

import javax.inject.Inject;

import retrofit2.Response;

import ru.pelrorex.api.SportsApi;
import ru.pelrorex.api.model.auth.AuthData;
import ru.pelrorex.modules.core.api.params.AuthType;
import ru.pelrorex.auth.AuthResult;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;

public class AuthTask extends TaskBase<AuthResult> {

    private String mLogin;
    private String mPassword;
    private SportsApi mApi;

    @Inject
    public AuthTask(SportsApi api) {
        mApi = api;
    }

    /**
     * Both values are read by run, so this must be called before the task executes; returning this
     * allows chaining straight into scheduling.
     */
    public AuthTask withParams(String login, String password) {
        mLogin = login;
        mPassword = password;
        return this;
    }

    @Override
    protected Event buildEvent() {
        Event event = new Event();
        event.setSticky(true);
        return event;
    }

    @Override
    public AuthResult run(TaskContext context) throws Exception {
        Response<AuthData> response =
                mApi.authorize(mLogin, mPassword, "1").execute();
        // Retrofit's body() is null for a non-2xx response, and that null is passed to AuthResult
        // as it is; no exception is raised here, unlike in SocialAuthTask.
        AuthData data = response.body();
        return new AuthResult(AuthType.MAIL, mLogin, data);
    }

    /**
     * Result event type for this task; buildEvent marks every instance sticky.
     */
    public static final class Event extends BaseEvent<AuthResult> {}
}

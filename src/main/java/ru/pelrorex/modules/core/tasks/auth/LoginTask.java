/*
 * Signs a user in with a login and password through the user API. The caller sets credentials with
 * withParams before the task runs. The result carries the mail auth type, the login and the
 * returned login data. Its completion event is marked sticky.
 */
package ru.pelrorex.modules.core.tasks.auth;

import javax.inject.Inject;

import ru.pelrorex.modules.core.api.params.AuthType;
import ru.pelrorex.modules.core.api.services.UserApi;
import ru.pelrorex.modules.core.auth.LoginData;
import ru.pelrorex.modules.core.auth.LoginResult;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;

public class LoginTask extends TaskBase<LoginResult> {

    private UserApi api;
    private String login;
    private String password;

    @Inject
    public LoginTask(UserApi api) {
        this.api = api;
    }

    public LoginTask withParams(String login, String password) {
        this.login = login;
        this.password = password;
        return this;
    }

    @Override
    protected Event buildEvent() {
        Event event = new Event();
        // Marks the event sticky before it is handed back to the base task.
        event.setSticky(true);
        return event;
    }

    @Override
    public LoginResult run(TaskContext context) throws Exception {
        // The third argument is passed as the fixed string "1". With Retrofit, body() is null on a
        // non-successful response, so data can be null inside the returned result.
        LoginData data = api.authorize(login, password, "1").execute().body();
        return new LoginResult(AuthType.MAIL, login, data);
    }

    public static final class Event extends BaseEvent<LoginResult> {
    }
}

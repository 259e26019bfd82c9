/*
 * Creates a new account as a background task. withParams stores the email, username and password,
 * and run URL-encodes the password and submits all three through SportsApi.signUp. The call goes
 * through ApiHelper.execute, whose return value is the task result. buildEvent marks the result
 * event sticky.
 */
package ru.pelrorex.task.auth;

import java.net.URLEncoder;

import javax.inject.Inject;

import ru.pelrorex.modules.core.api.ApiHelper;
import ru.pelrorex.api.SportsApi;
import ru.pelrorex.modules.core.api.model.user.SignUpResult;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;

public class SignUpTask extends TaskBase<SignUpResult> {

    /**
     * Event type carrying a SignUpResult; buildEvent sets each instance sticky.
     */
    public static class Event extends BaseEvent<SignUpResult> {
    }

    private final SportsApi api;

    private String email;
    private String username;
    private String password;

    @Inject
    public SignUpTask(SportsApi api) {
        this.api = api;
    }

    /**
     * Must be called before the task runs; run reads all three fields and passes them to the API.
     */
    public SignUpTask withParams(String email, String username, String password) {
        this.email = email;
        this.username = username;
        this.password = password;
        return this;
    }

    @Override
    protected BaseEvent<SignUpResult> buildEvent() {
        Event event = new Event();
        event.setSticky(true);
        return event;
    }

    @Override
    public SignUpResult run(TaskContext context) throws Exception {
        // URLEncoder turns the password into form-encoded UTF-8; for example, "a b&c" becomes
        // "a+b%26c". A null password throws a NullPointerException here, before any request is
        // sent.
        String encodedPassword = URLEncoder.encode(password, "UTF-8");
        // The same encoded password is passed as both the third and the fourth argument, while
        // email and username are sent without encoding.
        return ApiHelper.execute(api.signUp(email, username, encodedPassword, encodedPassword));
    }
}

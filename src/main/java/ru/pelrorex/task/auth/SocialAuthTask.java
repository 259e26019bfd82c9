/*
 * Holds the shared social sign-in flow, whose run method and event are final. Subclasses only
 * supply the provider type and the raw sign-in response. run checks that response, copies any
 * server error into a SocialAuthResult and marks success with the returned login. If the sign-in
 * does not succeed, run registers the account through registerSocial, using the type's regName,
 * and applies that outcome instead. Every step is a blocking call on the task's thread.
 */
package ru.pelrorex.task.auth;

import android.content.Context;

import java.io.IOException;

import retrofit2.Response;

import ru.pelrorex.api.SportsApi;
import ru.pelrorex.api.model.auth.SocialAuthData;
import ru.pelrorex.api.model.auth.SocialRegData;
import ru.pelrorex.modules.core.api.params.AuthType;
import ru.pelrorex.modules.core.auth.AuthErrorHelper;
import ru.pelrorex.auth.SocialAuthResult;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.events.auth.SocialAuthEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;

public abstract class SocialAuthTask extends TaskBase<SocialAuthResult> {

    /**
     * ctx is used only to reach Resources, which AuthErrorHelper needs to build error values.
     */
    protected Context ctx;
    protected SportsApi api;

    public SocialAuthTask(Context ctx, SportsApi api) {
        this.ctx = ctx;
        this.api = api;
    }

    /**
     * Called twice per run: once for the registration name and once to tag the result.
     */
    protected abstract AuthType provideAuthType();
    /**
     * Performs the provider-specific blocking request. Any exception it throws propagates out of
     * run unchanged.
     */
    protected abstract Response<SocialAuthData> getAuthResponse() throws Exception;

    @Override
    protected final BaseEvent<SocialAuthResult> buildEvent() {
        SocialAuthEvent event = new SocialAuthEvent();
        event.setSticky(true);
        return event;
    }

    @Override
    public final SocialAuthResult run(TaskContext context) throws Exception {
        AuthType authType = provideAuthType();
        Response<SocialAuthData> authResponse = getAuthResponse();
        // The result carries the subclass's auth type from the start; success, login and error are
        // filled in below.
        SocialAuthResult result = new SocialAuthResult(provideAuthType());

        // An HTTP error response has no body; it is reported as a failed request.
        if (authResponse.body() == null) {
            // A missing body makes the whole task fail with an IOException carrying the HTTP
            // status code, such as 500, instead of returning a result.
            throw new IOException("Auth request failed: HTTP " + authResponse.code());
        }
        if (authResponse.body().getError() != null) {
            // The server error is recorded before the success check, so when isSuccess is false
            // registration still runs and its outcome is applied on top of this error.
            result.setError(AuthErrorHelper.buildError(ctx.getResources(), authResponse.body().getError()));
        }

        SocialAuthData authData = authResponse.body();
        // On success the login from the sign-in response is used, and no registration request is
        // made.
        if (authData.isSuccess()) {
            result.setSuccess();
            result.setLogin(authData.getLogin());
        } else {
            // Not linked yet: register the social account
            Response<SocialRegData> regResponse = api.registerSocial(authType.regName, 1).execute();
            // A null registration body is treated like a null sign-in body: the task fails with an
            // IOException carrying the status code.
            SocialRegData regData = regResponse.body();
            if (regData == null) {
                throw new IOException("Registration request failed: HTTP " + regResponse.code());
            }
            if (regData.isSuccess()) {
                result.setSuccess();
                // After registration, the nick from the registration data serves as the login.
                result.setLogin(regData.getNick());
            } else {
                // Registration failed, so the error comes from regData and the result is never
                // marked successful.
                result.setError(AuthErrorHelper.buildError(ctx.getResources(), regData.getError()));
            }
        }

        return result;
    }

}

/*
 * Implements the Facebook variant of the social sign-in flow. withParams stores the access token,
 * and the inherited run calls provideAuthType and then getAuthResponse, which sends that token to
 * SportsApi.authFb as a blocking call.
 */
package ru.pelrorex.task.auth;

import android.content.Context;

import javax.inject.Inject;

import retrofit2.Response;

import ru.pelrorex.api.SportsApi;
import ru.pelrorex.api.model.auth.SocialAuthData;
import ru.pelrorex.modules.core.api.params.AuthType;

public class AuthFbTask extends SocialAuthTask {

    private String token;

    @Inject
    public AuthFbTask(Context ctx, SportsApi api) {
        super(ctx, api);
    }

    /**
     * Call this before the task runs; if it is skipped, token stays null and that null is what
     * getAuthResponse passes to authFb.
     */
    public AuthFbTask withParams(String token) {
        this.token = token;
        return this;
    }

    @Override
    protected AuthType provideAuthType() {
        return AuthType.FACEBOOK;
    }

    @Override
    protected Response<SocialAuthData> getAuthResponse() throws Exception {
        return api.authFb(token).execute();
    }
}

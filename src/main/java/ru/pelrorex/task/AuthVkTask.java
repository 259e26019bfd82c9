/*
 * VK social auth task: it stores the access token string and fetches the auth response by calling
 * the VK endpoint of the inherited api synchronously.
 */
package ru.pelrorex.task;

import android.content.Context;

import com.vk.sdk.VKAccessToken;

import javax.inject.Inject;

import retrofit2.Response;

import ru.pelrorex.api.SportsApi;
import ru.pelrorex.api.model.auth.SocialAuthData;
import ru.pelrorex.modules.core.api.params.AuthType;
import ru.pelrorex.task.auth.SocialAuthTask;

public class AuthVkTask extends SocialAuthTask {

    private String token;

    @Inject
    public AuthVkTask(Context ctx, SportsApi api) {
        super(ctx, api);
    }

    /**
     * Call before the task runs, or the request is sent with a null token. It returns this for
     * chaining.
     */
    public AuthVkTask withParams(VKAccessToken token) {
        this.token = token.accessToken;
        return this;
    }

    @Override
    protected AuthType provideAuthType() {
        return AuthType.VK;
    }

    @Override
    protected Response<SocialAuthData> getAuthResponse() throws Exception {
        // execute blocks the calling thread until the response arrives.
        return api.authVk(token).execute();
    }
}

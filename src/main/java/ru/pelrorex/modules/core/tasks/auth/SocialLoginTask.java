/*
 * Base for tasks that log in through a social provider. Subclasses supply the auth type and
 * perform the request. run turns a successful response into a SocialLoginResult paired with that
 * type, or throws. The result is announced as a sticky SocialAuthEvent.
 */
package ru.pelrorex.modules.core.tasks.auth;

import android.content.Context;

import retrofit2.Response;

import ru.pelrorex.modules.core.api.model.user.SocialLoginData;
import ru.pelrorex.modules.core.api.model.user.SocialLoginResult;
import ru.pelrorex.modules.core.api.params.AuthType;
import ru.pelrorex.modules.core.api.services.UserApi;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;

public abstract class SocialLoginTask extends TaskBase<SocialLoginResult> {

    protected UserApi api;

    SocialLoginTask(Context context, UserApi api) {
        this.api = api;
    }

    @Override
    protected final BaseEvent<SocialLoginResult> buildEvent() {
        SocialAuthEvent event = new SocialAuthEvent();
        event.setSticky(true);
        return event;
    }

    @Override
    public final SocialLoginResult run(TaskContext context) throws Exception {
        // The type is read before the request so the failure message can name it; a response
        // outside Retrofit's 2xx success range, such as 401, throws instead of returning a result.
        AuthType type = provideAuthType();
        Response<SocialLoginData> response = getAuthResponse();
        if (response.isSuccessful()) {
            return new SocialLoginResult(type, response.body());
        } else {
            throw new IllegalStateException("Failed to login through " + type.code);
        }
    }

    protected abstract AuthType provideAuthType();

    protected abstract Response<SocialLoginData> getAuthResponse() throws Exception;

    public static class SocialAuthEvent extends BaseEvent<SocialLoginResult> {
    }
}

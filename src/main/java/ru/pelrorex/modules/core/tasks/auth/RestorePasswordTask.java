/*
 * Asks the server to restore a password for the mail address set through withParams. The server
 * outcome is mapped onto RestorePasswordResult values. A NetworkException is turned into a result
 * instead of failing the task. Any other exception propagates out of run.
 */
package ru.pelrorex.modules.core.tasks.auth;

import java.net.HttpURLConnection;

import javax.inject.Inject;

import ru.pelrorex.modules.core.api.ApiHelper;
import ru.pelrorex.modules.core.api.model.user.RestorePasswordResponse;
import ru.pelrorex.modules.core.api.model.user.RestorePasswordResult;
import ru.pelrorex.modules.core.api.services.UserApi;
import ru.pelrorex.modules.core.events.BaseEvent;
import ru.pelrorex.modules.core.tasks.TaskBase;
import ru.pelrorex.modules.core.tasks.TaskContext;
import ru.pelrorex.modules.utils.exceptions.NetworkException;

import timber.log.Timber;

public class RestorePasswordTask extends TaskBase<RestorePasswordResult> {

    private final UserApi api;
    private String userMail;

    @Inject
    public RestorePasswordTask(UserApi api) {
        this.api = api;
    }

    public RestorePasswordTask withParams(String userMail) {
        this.userMail = userMail;
        return this;
    }

    /**
     * Returns OK only when the nested result string equals "ok", ignoring case. A NetworkException
     * with code 404 gives LOGIN_NOT_FOUND, and any other code, such as 500, gives UNDEFINED_ERROR.
     * A reply that is not "ok" falls through to UNDEFINED_ERROR at the end.
     */
    @Override
    public RestorePasswordResult run(TaskContext context) throws Exception {
        try {
            RestorePasswordResponse response = ApiHelper.execute(api.restorePassword(userMail));
            if (response.getResult().getResult().equalsIgnoreCase("ok")) {
                return RestorePasswordResult.OK;
            }
        } catch (NetworkException e) {
            // Logs the failure as a warning before mapping it, so the cause is kept in the log.
            Timber.w(e);
            switch (e.getErrorCode()) {
                case HttpURLConnection.HTTP_NOT_FOUND:
                    return RestorePasswordResult.LOGIN_NOT_FOUND;
                default:
                    return RestorePasswordResult.UNDEFINED_ERROR;
            }
        }
        return RestorePasswordResult.UNDEFINED_ERROR;
    }

    @Override
    protected BaseEvent<RestorePasswordResult> buildEvent() {
        return new Event();
    }

    public static class Event extends BaseEvent<RestorePasswordResult> {
    }
}

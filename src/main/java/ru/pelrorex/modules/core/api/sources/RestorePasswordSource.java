/*
 * Asks the user API to restore the password for a login and maps the reply to a
 * RestorePasswordResult. onErrorReturn turns any error into a result value, so errors never reach
 * the subscriber as onError.
 */
package ru.pelrorex.modules.core.api.sources;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import ru.pelrorex.modules.core.api.model.user.RestorePasswordResponse;
import ru.pelrorex.modules.core.api.model.user.RestorePasswordResult;
import ru.pelrorex.modules.core.api.services.UserApi;

import rx.Observable;

import timber.log.Timber;

public class RestorePasswordSource extends DataSource {

    private UserApi api;

    @Inject
    public RestorePasswordSource(UserApi api) {
        this.api = api;
    }

    public Observable<RestorePasswordResult> restorePasswordRequest(String login) {
        return api.restorePassword(login)
                .map(this::getResult)
                .onErrorReturn(this::getErrorResult);
    }

    /**
     * HTTP 404 maps to LOGIN_NOT_FOUND. Any other HTTP status, and any non-HTTP error such as an
     * IOException from a dropped connection, maps to UNDEFINED_ERROR.
     */
    private RestorePasswordResult getErrorResult(Throwable throwable) {
        if(throwable instanceof HttpException) {
            HttpException httpException = (HttpException)throwable;
            Timber.w(httpException);
            if(httpException.code() == 404) {
                return RestorePasswordResult.LOGIN_NOT_FOUND;
            }else{
                return RestorePasswordResult.UNDEFINED_ERROR;
            }
        }else{
            return RestorePasswordResult.UNDEFINED_ERROR;
        }
    }

    private RestorePasswordResult getResult(RestorePasswordResponse response) {
        // The match ignores case, so "OK" and "ok" both give OK, and any other text yields null.
        if(response.getResult().getResult().equalsIgnoreCase("ok")) {
            return RestorePasswordResult.OK;
        }else{
            return null;
        }
    }
}

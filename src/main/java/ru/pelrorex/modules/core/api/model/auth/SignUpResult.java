/*
 * Registration response exposing a success flag, the nick through getUsername, and only the first
 * of possibly several errors as a message.
 */
package ru.pelrorex.modules.core.api.model.auth;

import ru.pelrorex.modules.utils.CollectionUtils;

public class SignUpResult {

    private String nick;
    private boolean result;
    private Error[] errors;

    public boolean isSuccess() {
        return result;
    }

    public String getUsername() {
        return nick;
    }

    /**
     * Returns null when CollectionUtils.notEmpty rejects the array, such as a missing errors
     * field; every error after the first is ignored.
     */
    public String getErrorMessage() {
        return CollectionUtils.notEmpty(errors) ? errors[0].getMessage() : null;
    }

    private class Error {

        String message;

        public String getMessage() {
            return message;
        }

    }

}

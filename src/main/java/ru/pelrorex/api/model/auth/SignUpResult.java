/*
 * Carries a sign-up answer: a result flag, the nick and an array of errors, of which only the
 * first message is exposed.
 */
package ru.pelrorex.api.model.auth;

import ru.pelrorex.util.CollectionUtils;

public class SignUpResult {
    private boolean result;
    private String nick;
    private Error[] errors;

    /** @return true if sign up success */
    public boolean isSuccess() {
        return result;
    }

    public String getUsername() {
        return nick;
    }

    /**
     * Returns the first error's message when CollectionUtils.notEmpty accepts the array, otherwise
     * null.
     */
    public String getErrorMessage() {
        return CollectionUtils.notEmpty(errors) ? errors[0].getMessage() : null;
    }

    private class Error {
        String message;
        public String getMessage() { return message; }
    }
}

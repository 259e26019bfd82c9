/*
 * Records how a social sign-in attempt ended for one auth type: the success flag, the login and
 * any error text.
 */
package ru.pelrorex.auth;

import ru.pelrorex.modules.core.api.params.AuthType;

public class SocialAuthResult {

    private AuthType authType;
    /**
     * Stays false until setSuccess is called, and setError sets it back to false. setSuccess
     * leaves any earlier error text in place.
     */
    private boolean success;
    private String login;
    private String error;

    public SocialAuthResult(AuthType authType) {
        this.authType = authType;
    }

    public void setSuccess() {
        this.success = true;
    }

    public void setError(String error) {
        this.error = error;
        this.success = false;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getError() {
        return error;
    }

    public String getLogin() {
        return login;
    }

    public AuthType getAuthType() {
        return authType;
    }

    public void setLogin(String login) {
        this.login = login;
    }
}

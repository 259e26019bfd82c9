/*
 * Carries a social-network sign-in answer: a status flag, a login and an error text.
 */
package ru.pelrorex.api.model.auth;

public class SocialAuthData {
    private String error;

    public boolean isSuccess() {
        return status;
    }

    public String getLogin() {
        return login;
    }

    private String login;
    private boolean status;

    public String getError() {
        return error;
    }
}

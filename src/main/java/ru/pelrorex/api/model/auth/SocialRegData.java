/*
 * Carries a social-network registration answer: a result flag, a nick and an error text.
 */
package ru.pelrorex.api.model.auth;

public class SocialRegData {
    private boolean result;
    private String nick;
    private String error;

    public boolean isSuccess() {
        return result;
    }

    public String getNick() {
        return nick;
    }

    public String getError() {
        return error;
    }
}

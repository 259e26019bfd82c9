/*
 * Social registration response with a success flag, a nick and an error string, read only through
 * getters.
 */
package ru.pelrorex.modules.core.api.model.auth;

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

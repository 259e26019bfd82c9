/*
 * Read-only result of a social registration: whether it succeeded, the nickname and any error
 * text.
 */
package ru.pelrorex.modules.core.api.model.user;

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

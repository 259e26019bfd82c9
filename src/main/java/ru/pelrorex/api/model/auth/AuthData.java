/*
 * Carries a sign-in answer: the result flag read by isSuccess, plus the user's id, nick and avatar
 * URL.
 */
package ru.pelrorex.api.model.auth;

public class AuthData {

    private boolean result;
    private String avatarUrl;
    private String nick;
    private long id;

    /** @return true if sign in success */
    public boolean isSuccess() {
        return result;
    }

    public long getId() {
        return id;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getNick() {
        return nick;
    }
}

/*
 * Social login response holding a status flag, a nested Error with text, and a nested Result with
 * account id, nick, login and avatar URL.
 */
package ru.pelrorex.modules.core.api.model.auth;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class SocialLoginData {

    private boolean status;

    private Error error;

    private Result result;

    /**
     * Same value as the Lombok-generated isStatus; error and result stay null unless something
     * assigns them.
     */
    public boolean isSuccessful() {
        return status;
    }

    @Getter
    @EqualsAndHashCode
    @ToString
    public static class Result {
        private long id;
        private String nick;
        private String login;
        private String avatarUrl;
    }

    @Getter
    @EqualsAndHashCode
    @ToString
    public static class Error {
        private String text;
    }
}

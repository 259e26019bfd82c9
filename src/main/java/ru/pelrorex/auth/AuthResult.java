/*
 * Holds the outcome of a sign-in (auth type, login and server auth data) for
 * AuthManager.saveAuthInfo to store.
 */
package ru.pelrorex.auth;

import ru.pelrorex.api.model.auth.AuthData;
import ru.pelrorex.modules.core.api.params.AuthType;

public class AuthResult {

    public final AuthType type;
    public final String login;
    public final AuthData data;

    public AuthResult(AuthType type, String login, AuthData data) {
        this.type = type;
        this.login = login;
        this.data = data;
    }
}

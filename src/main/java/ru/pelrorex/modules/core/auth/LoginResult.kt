package ru.pelrorex.modules.core.auth

import ru.pelrorex.modules.core.api.params.AuthType

/**
 * A successful login that AuthManager.saveAuthInfo stores: how the user logged in, with which
 * login, and the server's answer.
 */
class LoginResult(
    @JvmField val type: AuthType,
    @JvmField val login: String?,
    @JvmField val data: LoginData
)

package ru.pelrorex.modules.core.auth

/** A failed login; the message is shown to the user. */
class AuthError(message: String) : Exception(message)

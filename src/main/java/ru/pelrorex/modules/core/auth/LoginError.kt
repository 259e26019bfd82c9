package ru.pelrorex.modules.core.auth

/**
 * Login error codes the server sends when the account may not log in (the raw error strings of
 * AuthErrors).
 */
object LoginError {

    enum class ErrorCode(val code: String) {
        USER_BLOCKED("UserBlocked"),
        USER_BANNED("UserBanned")
    }

    /** The code with this raw value, ignoring case; null for any other value. */
    @JvmStatic
    fun findByValue(value: String?): ErrorCode? =
        ErrorCode.values().firstOrNull { it.code.equals(value, ignoreCase = true) }
}

package ru.pelrorex.modules.core.api.model.user

/**
 * Outcome of a password restore request as the restore screen shows it.
 */
enum class RestorePasswordResult {
    OK,
    LOGIN_NOT_FOUND,
    UNDEFINED_ERROR
}

/*
 * Requests a password reset for a login and turns the outcome into a RestorePasswordResult. A
 * reply of "ok" gives OK, HTTP 404 gives LOGIN_NOT_FOUND, and other failures give UNDEFINED_ERROR.
 */
package ru.pelrorex.modules.core.repositories

import javax.inject.Inject
import retrofit2.HttpException
import ru.pelrorex.modules.core.api.model.user.RestorePasswordResponse
import ru.pelrorex.modules.core.api.model.user.RestorePasswordResult
import ru.pelrorex.modules.core.api.services.UserApi
import ru.pelrorex.modules.core.util.extensions.cancellable
import timber.log.Timber

class RestorePasswordRepository @Inject constructor(
        private val api: UserApi,
) {

    suspend fun restorePassword(login: String) = runCatching {
        // The login is lowercased before sending, so "User@Mail" and "user@mail" make the same
        // request.
        val response = api.restorePassword(login.lowercase())
        // For a reply other than "ok", getResult returns null, so the !! throws. That exception
        // then goes through getErrorResult and ends as UNDEFINED_ERROR.
        getResult(response)!!
    }
            .cancellable()
            .getOrElse { throwable -> getErrorResult(throwable) }

    private fun getErrorResult(throwable: Throwable): RestorePasswordResult {
        if (throwable is HttpException) {
            Timber.w(throwable)
            val code = throwable.code()
            return when (code) {
                // Only 404 gets its own result; a 500 or 403, for example, becomes
                // UNDEFINED_ERROR.
                404 -> RestorePasswordResult.LOGIN_NOT_FOUND
                else -> RestorePasswordResult.UNDEFINED_ERROR
            }
        }
        return RestorePasswordResult.UNDEFINED_ERROR
    }

    private fun getResult(response: RestorePasswordResponse) = when {
        response.result.result.equals("ok", ignoreCase = true) -> RestorePasswordResult.OK
        else -> null
    }

}

/*
 * Fetches social sign-in info from the user API and returns any failure as a Result.
 */
package ru.pelrorex.modules.core.tasks.auth

import javax.inject.Inject
import ru.pelrorex.modules.core.api.model.user.SocialAuthInfo
import ru.pelrorex.modules.core.api.services.UserApi
import ru.pelrorex.modules.core.util.extensions.cancellable

class SocialAuthInfoTask @Inject constructor(
        private val api: UserApi
) {
    suspend fun execute(): Result<SocialAuthInfo> {
        // runCatching catches every throwable, coroutine cancellation included, before
        // cancellable() handles the result.
        return runCatching {
            api.getSocialAuthInfo()
        }.cancellable()
    }
}

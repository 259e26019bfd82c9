package ru.pelrorex.modules.core.repositories

import io.reactivex.Single
import ru.pelrorex.modules.core.api.model.GoogleSignInInfo
import ru.pelrorex.modules.core.api.services.GoogleSignInApi
import ru.pelrorex.modules.core.config.app.ApplicationConfig

class GoogleSignInRepository(
    private val api: GoogleSignInApi,
    private val applicationConfig: ApplicationConfig,
) {

    /**
     * The auth code is sent together with the client id, secret and redirect from
     * ApplicationConfig. No scheduler is set here, so the caller decides which thread it runs on.
     */
    fun signIn(authCode: String): Single<GoogleSignInInfo> {
        return api.getGoogleSignInInfo(
            authCode,
            applicationConfig.getGoogleSignInClientServerIdForSports(),
            applicationConfig.getGoogleSignInSecret(),
            applicationConfig.getGoogleSignInRedirect()
        )
    }
}

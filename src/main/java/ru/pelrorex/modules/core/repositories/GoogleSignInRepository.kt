package ru.pelrorex.modules.core.repositories

import ru.pelrorex.modules.core.api.model.GoogleSignInInfo
import ru.pelrorex.modules.core.api.services.GoogleSignInApi
import ru.pelrorex.modules.core.config.app.ApplicationConfig

class GoogleSignInRepository(
    private val api: GoogleSignInApi,
    private val applicationConfig: ApplicationConfig,
) {

    /**
     * The auth code is sent together with the client id, secret and redirect from
     * ApplicationConfig.
     */
    suspend fun signIn(authCode: String): GoogleSignInInfo {
        return api.getGoogleSignInInfo(
            authCode,
            applicationConfig.googleSignInClientServerIdForSports,
            applicationConfig.googleSignInSecret,
            applicationConfig.googleSignInRedirect
        )
    }
}

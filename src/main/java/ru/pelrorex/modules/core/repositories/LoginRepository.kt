/*
 * Wraps each sign-in path (password login, sign-up, VK, Facebook, Google) around a backend call
 * and, only when that call reports success, stamps the returned object with a phone verification
 * status from getVerificationStatus. The social paths pair their response with the AuthType that
 * produced it in a SocialLoginResult. Google sign-in takes two steps: a server code is exchanged
 * for an access token, which is then sent to the backend. A failed status check gives NOT_CHECKED
 * and does not fail the login.
 */
package ru.pelrorex.modules.core.repositories

import com.apollographql.apollo3.ApolloClient
import com.vk.api.sdk.auth.VKAccessToken
import java.net.URLEncoder
import javax.inject.Inject
import ru.pelrorex.graphql.core.NeedVerifyPhoneQuery
import ru.pelrorex.modules.core.api.model.user.SignUpResult
import ru.pelrorex.modules.core.api.model.user.SocialLoginData
import ru.pelrorex.modules.core.api.model.user.SocialLoginResult
import ru.pelrorex.modules.core.api.model.user.VerificationStatus
import ru.pelrorex.modules.core.api.params.AuthType
import ru.pelrorex.modules.core.api.services.GoogleSignInApi
import ru.pelrorex.modules.core.api.services.UserApi
import ru.pelrorex.modules.core.auth.LoginData
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.config.remoteconfig.CoreRemoteConfig
import ru.pelrorex.modules.core.util.extensions.cancellable
import ru.pelrorex.modules.graphql.getDataOrThrowErrors

class LoginRepository @Inject constructor(
    private val api: UserApi,
    private val apolloClient: ApolloClient,
    private val googleSignInApi: GoogleSignInApi,
    private val userApi: UserApi,
    private val config: ApplicationConfig,
    private val remoteConfig: CoreRemoteConfig
) {

    suspend fun login(login: String?, password: String?): LoginData? {
        val result = api.authorize(login, password, "1")
        // result may be null; the safe call plus == true skips the status lookup both on null and
        // on a false result.
        if (result?.result == true) {
            result.verificationStatus = getVerificationStatus()
        }
        return result
    }

    suspend fun signUp(email: String, name: String, password: String): SignUpResult {
        // The name is form-encoded as UTF-8 before sending, so for example a space becomes '+';
        // email and password go unencoded.
        val encodedName = URLEncoder.encode(name, "UTF-8")
        val result = api.signUp(email, encodedName, password, password)
        if (result.isSuccess) {
            result.verificationStatus = getVerificationStatus()
        }
        return result
    }

    suspend fun loginVk(vkAccessToken: VKAccessToken): SocialLoginResult {
        val authType = AuthType.VK
        val result = api.authVk(vkAccessToken.accessToken, config.vkAppId)
        // On failure the inner result keeps whatever status it had, and the response is still
        // returned wrapped.
        if (result.isSuccessful) {
            result.result.verificationStatus = getVerificationStatus()
        }
        return SocialLoginResult(authType, result)
    }

    suspend fun loginFb(token: String?): SocialLoginResult {
        val authType = AuthType.FACEBOOK
        val result = api.authFb(token, config.facebookAppId)
        if (result.isSuccessful) {
            result.result.verificationStatus = getVerificationStatus()
        }
        return SocialLoginResult(authType, result)
    }

    suspend fun loginGoogle(serverCode: String?): SocialLoginResult {
        // serverCode is traded for an access token using the configured client id, secret and
        // redirect; the same client id is then passed to loginGp.
        val data = googleSignInApi.getGoogleSignInInfo(
            serverCode,
            config.googleSignInClientServerIdForSports,
            config.googleSignInSecret,
            config.googleSignInRedirect
        )
        val authType = AuthType.GOOGLE
        val result = userApi.loginGp(data.accessToken, config.googleSignInClientServerIdForSports)
        if (result.isSuccessful) {
            result.result.verificationStatus = getVerificationStatus()
        }
        return SocialLoginResult(authType, result)
    }

    suspend fun getVerificationStatus(): VerificationStatus {
        // With verification switched off in remote config, no network query is made.
        if (!remoteConfig.isVerificationEnabled()) return VerificationStatus.NO_NEED_TO_VERIFY

        val query = NeedVerifyPhoneQuery()
        // Any exception, including GraphQL errors raised by getDataOrThrowErrors, becomes
        // NOT_CHECKED through getOrDefault after the result passes through cancellable.
        return runCatching {
            val response = apolloClient.query(query).execute()

            // A null anywhere in the current-user chain counts as no need to verify.
            if (response.getDataOrThrowErrors()
                    .userQueries.current?.user?.needVerifyPhone == true
            ) {
                VerificationStatus.NEED_TO_VERIFY
            } else {
                VerificationStatus.NO_NEED_TO_VERIFY
            }
        }.cancellable().getOrDefault(VerificationStatus.NOT_CHECKED)
    }

}

package ru.pelrorex.modules.core.api.services

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import ru.pelrorex.modules.core.api.model.GoogleSignInInfo

/**
 * Google's OAuth token endpoint: trades the server auth code of a Google sign-in for an access
 * token.
 */
interface GoogleSignInApi {

    @FormUrlEncoded
    @POST("/token")
    suspend fun getGoogleSignInInfo(
        @Field("code") serverCode: String?,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("redirect_uri") redirectUri: String,
        @Field("grant_type") grantType: String = "authorization_code"
    ): GoogleSignInInfo
}

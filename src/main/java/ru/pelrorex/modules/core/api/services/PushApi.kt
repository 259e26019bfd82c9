/*
 * Retrofit client for the notification service; each call puts the bundle and secret into the URL
 * path.
 */
package ru.pelrorex.modules.core.api.services

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ru.pelrorex.modules.core.api.model.Subscriptions

interface PushApi {

    /**
     * platform defaults to GCM, so callers usually pass only the token.
     */
    @GET("notifyapi/v1/{bundle}/{secret}/get_all_subscribes/")
    suspend fun getAllSubscriptions(
        @Path("bundle") bundle: String,
        @Path("secret") secret: String,
        @Query("token") token: String,
        @Query("platform") platform: String = "GCM"
    ): Subscriptions

    @POST("notifyapi/v1/{bundle}/{secret}/{method}/")
    suspend fun post(
        @Path("bundle") bundle: String,
        @Path("secret") secret: String,
        @Path("method") method: String,
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): Any
}

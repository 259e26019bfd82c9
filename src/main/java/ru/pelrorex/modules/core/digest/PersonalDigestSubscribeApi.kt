package ru.pelrorex.modules.core.digest

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Subscribes the device to the user's personal digest pushes, or unsubscribes it.
 */
interface PersonalDigestSubscribeApi {

    @POST("/api/personal_digest/subscribe/")
    suspend fun subscribe(@Body request: PersonalDigestSubscribeRequest): Response<Unit>

    @POST("/api/personal_digest/unsubscribe/")
    suspend fun unsubscribe(@Body request: PersonalDigestSubscribeRequest): Response<Unit>
}

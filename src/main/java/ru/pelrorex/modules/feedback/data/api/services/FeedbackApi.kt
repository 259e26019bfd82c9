/*
 * Declares the Retrofit calls to the feedback endpoint. Both overloads send message and subject as
 * query parameters; the first also sends a multipart body of the given parts, and the second sends
 * no body.
 */
package ru.pelrorex.modules.feedback.data.api.services

import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import ru.pelrorex.modules.core.api.model.FeedbackResult

interface FeedbackApi {

    /**
     * The caller builds every part, including its form name and content type.
     */
    @Multipart
    @POST("/stat/export/iphone/sendfeedback/")
    suspend fun sendFeedback(
        @Part parts: Array<MultipartBody.Part>,
        @Query("message") message: String?,
        @Query("subject") subject: String?
    ): FeedbackResult

    @POST("/stat/export/iphone/sendfeedback/")
    suspend fun sendFeedback(
        @Query("message") message: String?,
        @Query("subject") subject: String?
    ): FeedbackResult
}

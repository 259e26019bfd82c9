package ru.pelrorex.modules.core.api.services

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import ru.pelrorex.modules.core.api.model.Rate

/**
 * Rating of documents, comments and statuses by the signed-in user; type names what is rated.
 */
interface RateApi {

    @FormUrlEncoded
    @POST("/rate/plus")
    suspend fun rateGood(
        @Field("type") type: String,
        @Field("id") id: String,
        @Field("format") format: String = "json"
    ): Rate

    @FormUrlEncoded
    @POST("/rate/fuuu")
    suspend fun rateBad(
        @Field("type") type: String,
        @Field("id") id: String,
        @Field("format") format: String = "json"
    ): Rate
}

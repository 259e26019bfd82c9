package ru.pelrorex.modules.core.api.services

import retrofit2.http.POST
import retrofit2.http.Query
import ru.pelrorex.modules.core.api.model.Rate

/**
 * Likes and dislikes of news, posts, statuses and comments; the answer carries the new rating or
 * the error that stopped the vote.
 */
interface RateApi {

    @POST("/rate/plus")
    suspend fun rateGood(@Query("type") type: String, @Query("id") id: String): Rate

    @POST("/rate/fuuu")
    suspend fun rateBad(@Query("type") type: String, @Query("id") id: String): Rate
}

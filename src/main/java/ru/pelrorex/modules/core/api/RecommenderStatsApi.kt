/*
 * Retrofit endpoint that posts a recommender payload as the request body. The Completable only
 * reports success or failure.
 */
package ru.pelrorex.modules.core.api

import io.reactivex.Completable

import retrofit2.http.Body
import retrofit2.http.POST

import ru.pelrorex.modules.core.api.model.recommender.RecommenderSendData

interface RecommenderStatsApi {

    @POST("/recommender/")
    fun sendRecommenderData(@Body recommenderSendData: RecommenderSendData): Completable

}

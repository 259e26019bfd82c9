/*
 * A Retrofit service that posts a RecommenderSendData body to the recommender path. The
 * Completable reports only success or failure and carries no response body.
 */
package ru.pelrorex.modules.core.api.services

import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST
import ru.pelrorex.modules.core.api.model.recommender.RecommenderSendData

interface RecommenderStatsApi {

    @POST("/recommender/")
    fun sendRecommenderData(@Body stats: RecommenderSendData): Completable
}

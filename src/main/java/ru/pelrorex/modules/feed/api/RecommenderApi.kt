package ru.pelrorex.modules.feed.api

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import ru.pelrorex.modules.feed.api.model.recommender.RecommenderIds
import ru.pelrorex.modules.feed.api.model.recommender.RecommenderRequest
import ru.pelrorex.modules.feed.api.model.recommender.RecommenderReturnData

/**
 * The recommender (at config.apiRecommenderUrl): asked with "return_data", it answers the ids and
 * types of the documents it recommends.
 */
interface RecommenderApi {

    @POST("/recommender/")
    fun fetchRecommenderIds(@Body data: RecommenderReturnData): Single<RecommenderIds>

    @POST("/recommender/")
    fun fetchRecommenderIds(@Body request: RecommenderRequest): Single<RecommenderIds>
}

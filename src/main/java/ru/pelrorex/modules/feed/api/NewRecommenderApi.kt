package ru.pelrorex.modules.feed.api

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import ru.pelrorex.modules.feed.api.model.recommender_new.NewRecommenderFeedRequest
import ru.pelrorex.modules.feed.api.model.recommender_new.NewRecommenderFeedResponse
import ru.pelrorex.modules.feed.api.model.recommender_new.NewRecommenderSendDataRequest

/**
 * The new recommender (at config.apiNewRecommenderUrl): pages of recommended documents, and the
 * user's actions on documents, sent one at a time under the device id.
 */
interface NewRecommenderApi {

    @POST("/recommender/feed/")
    suspend fun getRecommenderFeed(@Body request: NewRecommenderFeedRequest): NewRecommenderFeedResponse

    @POST("/recommender/")
    suspend fun sendRecommenderData(@Body request: NewRecommenderSendDataRequest, @Header("X-Device-Id") deviceId: String)
}

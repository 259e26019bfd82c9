package ru.pelrorex.modules.feed.api

import retrofit2.http.Body
import retrofit2.http.POST
import ru.pelrorex.modules.feed.api.model.bandit.BanditSendRequest

/**
 * Reports which arm of a multi-armed bandit test was shown ("pull") or chosen ("win").
 */
interface BanditApi {

    @POST("/bandit/")
    suspend fun sendData(@Body request: BanditSendRequest)
}

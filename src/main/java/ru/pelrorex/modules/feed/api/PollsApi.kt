package ru.pelrorex.modules.feed.api

import retrofit2.http.POST
import retrofit2.http.GET
import retrofit2.http.Query
import ru.pelrorex.modules.feed.api.model.poll.Poll
import ru.pelrorex.modules.feed.api.model.poll.PollVote

interface PollsApi {

    @GET("/stat/export/iphone/poll.json")
    suspend fun getPoll(@Query("id") id: Long): Poll

    /**
     * A POST with query parameters, as the other poll calls of the API.
     */
    @POST("/stat/export/iphone/poll_vote.json")
    suspend fun voteForPoll(@Query("id") pollId: Long, @Query("variant") variantId: Long): PollVote
}

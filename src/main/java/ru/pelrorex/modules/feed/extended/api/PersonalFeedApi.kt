package ru.pelrorex.modules.feed.extended.api

import retrofit2.http.GET
import retrofit2.http.Query
import ru.pelrorex.modules.feed.extended.api.model.personalfeed.PersonalFeedResponse

interface PersonalFeedApi {

    /**
     * A page of the signed-in user's personal feed, starting after the object given by id, type
     * and time (empty and 0 for the first page).
     */
    @GET("/stat/export/iphone/v1/personal_feed.json")
    suspend fun getPersonalFeed(
        @Query("count") count: Int,
        @Query("exclude_id") excludeId: String,
        @Query("exclude_type") excludeType: String,
        @Query("from") from: Long
    ): PersonalFeedResponse
}

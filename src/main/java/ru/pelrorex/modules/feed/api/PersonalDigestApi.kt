package ru.pelrorex.modules.feed.api

import retrofit2.http.GET
import retrofit2.http.Query
import ru.pelrorex.modules.feed.api.model.digest.PersonalDigest

/**
 * The personal digest: the news picked for a user on a day.
 */
interface PersonalDigestApi {

    @GET("/stat/export/iphone/personal_digest.json")
    suspend fun getPersonalDigest(@Query("user_id") userId: Long, @Query("date") date: String): PersonalDigest
}

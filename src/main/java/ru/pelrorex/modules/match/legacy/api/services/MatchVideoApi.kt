/*
 * Retrofit endpoints, resolved against the client's base URL, that suspend while fetching a
 * match's video list by its id or registering a like on one video.
 */
package ru.pelrorex.modules.match.legacy.api.services

import retrofit2.http.GET
import retrofit2.http.Query

import ru.pelrorex.modules.core.api.model.Result
import ru.pelrorex.modules.match.legacy.api.model.video.MatchVideoList

interface MatchVideoApi {

    @GET("/stat/export/iphone/match_video.json")
    suspend fun getMatchVideos(@Query("id") matchId: Long): MatchVideoList

    @GET("/stat/export/iphone/like_video.json")
    suspend fun addLike(@Query("id") videoId: Long): Result

}

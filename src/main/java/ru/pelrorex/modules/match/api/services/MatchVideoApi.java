/*
 * Retrofit endpoints that fetch a match's videos and record a like. Both send the match id as the
 * "id" query parameter.
 */
package ru.pelrorex.modules.match.api.services;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import ru.pelrorex.modules.core.api.model.Result;
import ru.pelrorex.modules.match.api.model.video.MatchVideoList;

public interface MatchVideoApi {
    @GET("/stat/export/iphone/match_video.json")
    Call<MatchVideoList> getMatchVideos(@Query("id") long matchId);

    /**
     * Uses GET even though it records a like; the reply is parsed as a Result.
     */
    @GET("/stat/export/iphone/like_video.json")
    Call<Result> addLike(@Query("id") long matchId);
}

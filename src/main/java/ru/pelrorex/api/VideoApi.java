/*
 * Declares two Retrofit GET endpoints for one match: one fetches its video list and the other
 * records a like.
 */
package ru.pelrorex.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import ru.pelrorex.modules.core.api.model.Result;
import ru.pelrorex.modules.match.legacy.api.model.video.MatchVideoList;

public interface VideoApi {

    @GET("/stat/export/iphone/match_video.json")
    Call<MatchVideoList> getMatchVideos(@Query("id") long matchId);

    @GET("/stat/export/iphone/like_video.json")
    Call<Result> addLike(@Query("id") long matchId);
}

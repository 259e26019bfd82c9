/*
 * Retrofit call that fetches top betting matches. Retrofit sends each list element as its own
 * repeated bookmaker_ids[] or tag_ids[] query parameter.
 */
package ru.pelrorex.modules.ads.custom.freecasts

import retrofit2.http.GET
import retrofit2.http.Query

interface TopBettingMatchesApi {

    @GET("/stat/export/iphone/tournament_top_betting_matches.json")
    suspend fun getMatches(
        @Query("bookmaker_ids[]")
        bookmakerIds: List<Int>,
        @Query("tag_ids[]")
        tagIds: List<Long>,
        @Query("interval")
        interval: String
    ): List<TopBettingMatch>

}

/*
 * Declares a Retrofit GET endpoint that fetches the tournament list for one category and a date
 * string as Tournaments.
 */
package ru.pelrorex.modules.matchcenter.old.data.api

import retrofit2.http.GET
import retrofit2.http.Query
import ru.pelrorex.modules.match.legacy.api.model.Tournaments

interface OldMatchCenterApi {

    @GET("/stat/export/iphone/center_tournaments.json")
    suspend fun getTournaments(
        @Query("category_id") categoryId: Long,
        @Query("date") date: String,
    ): Tournaments
}

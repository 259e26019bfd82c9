/*
 * Declares the suspend Retrofit endpoints that load tournament calendars, calendar seasons,
 * statistics tables and statistics seasons as JSON. Each call suspends until the response is
 * parsed into the model types.
 */
package ru.pelrorex.modules.common.api

import retrofit2.http.GET
import retrofit2.http.Query
import ru.pelrorex.modules.common.api.model.TournamentStage
import ru.pelrorex.modules.common.api.model.TournamentTable
import ru.pelrorex.modules.match.api.model.BaseSeason

interface TournamentApi {

    @GET("/stat/export/iphone/tournament_calendar.json")
    suspend fun getCalendar(
        @Query("tag") tagId: Int,
        @Query("season_id") seasonId: Int
    ): List<TournamentStage>

    @GET("/stat/export/iphone/tournament_calendar_seasons.json")
    suspend fun getCalendarSeasons(
        @Query("tournament") tournamentId: Long,
        @Query("tag") tagId: Int
    ): List<BaseSeason>

    /**
     * Only the table id is sent; unlike the other endpoints, no tag filters this request.
     */
    @GET("/stat/export/iphone/stat_table.json")
    suspend fun getTable(@Query("id") tableId: Long): TournamentTable

    /**
     * Takes the tag as Long, while getCalendar and getCalendarSeasons take it as Int.
     */
    @GET("/stat/export/iphone/tournament_stat_seasons.json")
    suspend fun getStatSeasonsByTag(@Query("tag") tagId: Long): List<BaseSeason>
}

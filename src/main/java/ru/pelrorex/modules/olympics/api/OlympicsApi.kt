/*
 * Declares the Retrofit endpoints for the medal table, a day's event calendar and one country's
 * results, each a suspending GET that returns parsed JSON.
 */
package ru.pelrorex.modules.olympics.api

import retrofit2.http.GET
import retrofit2.http.Query

import ru.pelrorex.modules.olympics.model.ScheduleData
import ru.pelrorex.modules.olympics.model.TeamData
import ru.pelrorex.modules.olympics.ui.items.MedalsRowItem

interface OlympicsApi {

    @GET("stat/export/iphone/olympic_games_medal.json")
    suspend fun getMedals(): List<MedalsRowItem>

    /**
     * Only this call is typed as nullable; callers pass onlyMedal as 0 or 1.
     */
    @GET("stat/export/iphone/olympic_games_calendar.json")
    suspend fun getSchedule(
        @Query("day") day: Int,
        @Query("only_medal") onlyMedal: Int
    ): List<ScheduleData>?

    @GET("stat/export/iphone/olympic_games_country_results.json")
    suspend fun getTeamData(
        @Query("country_id") countryId: Int
    ): TeamData
}

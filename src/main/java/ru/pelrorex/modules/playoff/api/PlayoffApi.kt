package ru.pelrorex.modules.playoff.api

import retrofit2.http.GET
import retrofit2.http.Query
import ru.pelrorex.modules.playoff.api.model.PlayoffStageDTO

/**
 * The play-off bracket of a tournament, stage by stage; season and stage 0 ask for the current
 * ones.
 */
interface PlayoffApi {

    @GET("/stat/export/iphone/playoff.json")
    suspend fun getPlayoff(
        @Query("tournament") tournament: Long,
        @Query("season_id") seasonId: Long,
        @Query("stage_id") stageId: Long
    ): List<PlayoffStageDTO>
}

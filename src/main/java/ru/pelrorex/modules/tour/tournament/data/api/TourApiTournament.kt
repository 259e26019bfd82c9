/*
 * Declares a Retrofit interface of two suspend GET calls, where a season id taken from the first
 * call's list can feed the second.
 */
package ru.pelrorex.modules.tour.tournament.data.api

import retrofit2.http.GET
import retrofit2.http.Query
import ru.pelrorex.modules.tour.tournament.data.api.model.BaseSeason
import ru.pelrorex.modules.tour.tournament.data.api.model.TournamentTable

/** The tournament tour's teams: the tournament's seasons and a season's table. */
interface TourApiTournament {

    /**
     * TourTeamsRepository sorts this list and takes the last entry when it is given no season.
     */
    @GET("/stat/export/iphone/tournament_stat_seasons.json")
    suspend fun getSeasons(@Query("tournament") tournamentId: Long): List<BaseSeason>

    /**
     * The id query parameter is a season id, not a tournament id.
     */
    @GET("/stat/export/iphone/stat_table.json")
    suspend fun getTable(@Query("id") seasonId: Long): TournamentTable
}

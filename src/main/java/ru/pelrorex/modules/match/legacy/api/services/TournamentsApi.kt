/*
 * Retrofit endpoints, resolved against the base URL, that return either the popular or the
 * complete tournament list for one category id.
 */
package ru.pelrorex.modules.match.legacy.api.services

import retrofit2.http.GET
import retrofit2.http.Query

import ru.pelrorex.modules.match.legacy.entities.Tournament

interface TournamentsApi {

    @GET("/stat/export/iphone/popular_tournaments.json")
    suspend fun getPopular(@Query("category_id") categoryId: Long): List<Tournament>

    @GET("/stat/export/iphone/all_tournaments.json")
    suspend fun getAll(@Query("category_id") categoryId: Long): List<Tournament>

}

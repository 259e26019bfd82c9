/*
 * Retrofit endpoint that fetches the fantasy league list from a static JSON config file.
 */
package ru.pelrorex.modules.fantasy.runners.data.api

import retrofit2.http.GET

import ru.pelrorex.modules.fantasy.runners.data.model.FantasyLeagueDto

interface FantasyApi {

    @GET("/storage/img/configs/fantasy_apps_list.json")
    suspend fun getFantasyLeagues(): List<FantasyLeagueDto>
}

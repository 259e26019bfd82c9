/*
 * Retrofit interface that fetches the podcast list config JSON with one suspending GET.
 */
package ru.pelrorex.modules.podcasts.api

import retrofit2.http.GET

import ru.pelrorex.modules.podcasts.api.model.PodcastsApiResponse

interface PodcastsApi {

    @GET("/storage/img/configs/podcast-list.json")
    suspend fun getPodcasts(): PodcastsApiResponse

}

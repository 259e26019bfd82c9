/*
 * Retrofit endpoint that returns a RutubeVideo from Rutube's oEmbed API. Its absolute URL bypasses
 * the client's base URL.
 */
package ru.pelrorex.modules.match.legacy.api.services

import retrofit2.http.GET
import retrofit2.http.Path

import ru.pelrorex.modules.core.api.model.RutubeVideo

interface RutubeApi {

    @GET("https://rutube.ru/api/oembed/?url=https://rutube.ru/tracks/{id}.html/&format=json")
    suspend fun getThumbnailUrl(@Path("id") rutubeId: String): RutubeVideo

}

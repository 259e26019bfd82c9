/*
 * Declares the site's favourites endpoints as Retrofit suspend calls; adding and removing use one
 * path and differ only in the query key, add or delete.
 */
package ru.pelrorex.modules.core.api.services

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import ru.pelrorex.modules.core.api.model.FavTagsResponse
import ru.pelrorex.modules.core.api.model.FavoriteOperationResponse
import ru.pelrorex.modules.core.api.model.TournamentFavoriteData

/**
 * The signed-in user's favourite tags on the site; ids go as one comma-separated parameter.
 */
interface FavoritesApi {

    @POST("/stat/export/iphone/operation_fav_tags.json")
    suspend fun addFavoriteTags(@Query("add") tagIds: String): FavoriteOperationResponse

    @POST("/stat/export/iphone/operation_fav_tags.json")
    suspend fun removeFavoriteTags(@Query("delete") tagIds: String): FavoriteOperationResponse

    /**
     * from and count pick the page; when login is null, Retrofit leaves that parameter out.
     */
    @GET("/stat/export/iphone/fav_tags.json")
    suspend fun getFavorites(
        @Query("login") login: String?,
        @Query("from") from: Int,
        @Query("count") count: Int
    ): FavTagsResponse

    /**
     * The answer is a bare JSON array, not a wrapping object.
     */
    @GET("/stat/export/iphone/tournaments.json")
    suspend fun getTournamentsData(@Query("tournament_ids") tournamentIds: String): List<TournamentFavoriteData>
}

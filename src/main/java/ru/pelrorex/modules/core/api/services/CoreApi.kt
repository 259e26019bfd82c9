/*
 * Retrofit suspend endpoints for static JSON exports: one document by id, the category list, and
 * all or popular tournaments of a category.
 */
package ru.pelrorex.modules.core.api.services

import com.google.gson.JsonElement
import retrofit2.http.GET
import retrofit2.http.Query
import ru.pelrorex.modules.core.api.model.DocumentResponse
import ru.pelrorex.modules.storage.model.categories.Category
import ru.pelrorex.modules.storage.model.tournament.Tournament

interface CoreApi {

    /**
     * The payload is left as an untyped JsonElement, so its shape is not fixed here.
     */
    @GET("/stat/export/iphone/document.json")
    suspend fun getDocument(@Query("id") id: Long): DocumentResponse<JsonElement>

    @GET("/stat/export/iphone/categories.json")
    suspend fun getCategories(): List<Category>

    @GET("/stat/export/iphone/all_tournaments.json")
    suspend fun getTournaments(@Query("category_id") categoryId: Long): List<Tournament>

    @GET("/stat/export/iphone/popular_tournaments.json")
    suspend fun getPopularTournaments(@Query("category_id") categoryId: Long): List<Tournament>
}

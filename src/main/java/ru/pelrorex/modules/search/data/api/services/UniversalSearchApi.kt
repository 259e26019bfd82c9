/*
 * Retrofit service for the REST search. One endpoint loads the suggestion list from a static JSON
 * config, and the other runs a paged, filtered search that returns result blocks.
 */
package ru.pelrorex.modules.search.data.api.services

import retrofit2.http.GET
import retrofit2.http.Query

import ru.pelrorex.modules.core.api.model.search.universal.SearchResultsBlock
import ru.pelrorex.modules.core.api.model.search.universal.SuggestionTag

interface UniversalSearchApi {

    @GET("/storage/img/configs/search-suggest.json")
    suspend fun loadSuggestions(): List<SuggestionTag>

    @GET("/stat/export/iphone/search.json")
    suspend fun newSearch(
        @Query("query") query: String?,
        @Query("doc_type_id") docTypeId: Int?,
        @Query("from") offset: Int?,
        @Query("count") limit: Int?,
        @Query("tag_types") tagTypes: String?,
        @Query("sport_id") sportId: Long?
    ): List<SearchResultsBlock>
}

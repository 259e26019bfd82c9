/*
 * Retrofit declaration of one GET search call. The query text, tag types and sport id are sent as
 * query parameters, and the response is an array of results.
 */
package ru.pelrorex.modules.match.legacy.api.services;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import ru.pelrorex.modules.core.api.model.search.TagUniversalSearchResultDTO;

public interface SearchApi {
    @GET("/stat/export/iphone/search.json")
    Call<TagUniversalSearchResultDTO[]> search(@Query("query") String query, @Query("tag_types") String tagTypes, @Query("sport_id") long sportId);
}

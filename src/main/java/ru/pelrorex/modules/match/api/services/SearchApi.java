/*
 * Retrofit search endpoint; the query text, the tag types string and the sport id go as query
 * parameters.
 */
package ru.pelrorex.modules.match.api.services;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import ru.pelrorex.modules.core.api.model.search.TagUniversalSearchResultDTO;

public interface SearchApi {
    @GET("/stat/export/iphone/search.json")
    Call<TagUniversalSearchResultDTO[]> search(@Query("query") String query, @Query("tag_types") String tagTypes, @Query("sport_id") long sportId);
}

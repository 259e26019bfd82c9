/*
 * Retrofit interface for one search endpoint, filtered by a tag_types string and a sport id.
 */
package ru.pelrorex.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import ru.pelrorex.api.search.TagSearchResultDTO;

public interface SearchApi {
    @GET("/stat/export/iphone/search.json")
    Call<TagSearchResultDTO[]> search(@Query("query") String query, @Query("tag_types") String tagTypes, @Query("sport_id") long sportId);
}

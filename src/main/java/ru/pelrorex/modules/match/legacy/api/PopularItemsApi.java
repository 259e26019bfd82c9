/*
 * Retrofit endpoint: getAll() fetches one fixed JSON resource and maps it to PopularItems.
 */
package ru.pelrorex.modules.match.legacy.api;

import retrofit2.Call;
import retrofit2.http.GET;

import ru.pelrorex.modules.match.legacy.api.model.PopularItems;

public interface PopularItemsApi {
    @GET("/stat/export/iphone/subscribe_recommendation.json")
    Call<PopularItems> getAll();
}

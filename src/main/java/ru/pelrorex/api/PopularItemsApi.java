/*
 * Retrofit interface with one GET that loads subscription recommendations as PopularItems.
 */
package ru.pelrorex.api;

import retrofit2.Call;
import retrofit2.http.GET;

import ru.pelrorex.api.model.PopularItems;

public interface PopularItemsApi {
    @GET("/stat/export/iphone/subscribe_recommendation.json")
    Call<PopularItems> getAll();
}

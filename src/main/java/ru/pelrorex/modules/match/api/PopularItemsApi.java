/*
 * Retrofit interface with a single GET call that fetches the subscription recommendations as
 * PopularItems.
 */
package ru.pelrorex.modules.match.api;

import retrofit2.Call;
import retrofit2.http.GET;

import ru.pelrorex.modules.match.api.model.PopularItems;

public interface PopularItemsApi {

    @GET("/stat/export/iphone/subscribe_recommendation.json")
    Call<PopularItems> getAll();
}

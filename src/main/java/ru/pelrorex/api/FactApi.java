/*
 * Retrofit interface with one GET that returns a random fact as an array.
 */
package ru.pelrorex.api;

import retrofit2.Call;
import retrofit2.http.GET;

import ru.pelrorex.api.model.Fact;

public interface FactApi {
    @GET("/stat/export/iphone/random_fact.json")
    Call<Fact[]> getRandom();
}

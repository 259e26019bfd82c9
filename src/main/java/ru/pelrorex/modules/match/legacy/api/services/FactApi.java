/*
 * Retrofit endpoint that returns an array of random facts and takes no parameters.
 */
package ru.pelrorex.modules.match.legacy.api.services;

import retrofit2.Call;
import retrofit2.http.GET;

import ru.pelrorex.modules.storage.model.match.Fact;

public interface FactApi {

    @GET("/stat/export/iphone/random_fact.json")
    Call<Fact[]> getRandom();
}

package ru.pelrorex.modules.tour.new_tour.api

import retrofit2.http.GET
import ru.pelrorex.modules.storage.model.categories.Category

/** The sports the tour's favourites step offers. */
interface OnboardingApi {

    @GET("/stat/export/iphone/onboarding_categories.json")
    suspend fun getCategories(): List<Category>
}

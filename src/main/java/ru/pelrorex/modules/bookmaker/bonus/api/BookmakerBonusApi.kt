package ru.pelrorex.modules.bookmaker.bonus.api

import retrofit2.http.GET
import ru.pelrorex.modules.bookmaker.bonus.api.model.BookmakerBonusesResponse

interface BookmakerBonusApi {

    /**
     * Path is relative to the Retrofit base URL.
     */
    @GET("stat/export/iphone/betting_bonuses.json")
    suspend fun getBonuses(): BookmakerBonusesResponse
}

/*
 * Pass-through to BookmakerBonusApi: each call makes a new request, with no caching, and its
 * failures reach the caller.
 */
package ru.pelrorex.modules.bookmaker.bonus.repository

import javax.inject.Inject
import ru.pelrorex.modules.bookmaker.bonus.api.BookmakerBonusApi
import ru.pelrorex.modules.bookmaker.bonus.api.model.BookmakerBonusesResponse

class BookmakerBonusRepository @Inject constructor(
    private val api: BookmakerBonusApi,
) {

    suspend fun getBookmakerBonuses(): BookmakerBonusesResponse = api.getBonuses()
}

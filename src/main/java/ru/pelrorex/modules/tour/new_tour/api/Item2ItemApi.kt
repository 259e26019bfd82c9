package ru.pelrorex.modules.tour.new_tour.api

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import ru.pelrorex.modules.tour.new_tour.api.model.Item2ItemRequest
import ru.pelrorex.modules.tour.new_tour.api.model.Item2ItemResponse

/** Tags like the picked ones (item-to-item recommendations), asked by the tour's favourites step. */
interface Item2ItemApi {

    /** [version] is the tour's version ("v2", "v3"), which decides how the tags are found. */
    @POST("/stat/export/iphone/item2item.json")
    suspend fun getMoreTags(@Query("version") version: String?, @Body request: Item2ItemRequest): Item2ItemResponse
}

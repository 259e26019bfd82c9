package ru.pelrorex.modules.match.transfers.data.api

import retrofit2.http.GET
import retrofit2.http.Query
import ru.pelrorex.modules.match.transfers.data.api.model.TransfersResponse

/**
 * Transfers of the site: by tag (team or tournament, or all of them), page by page, and the top of
 * the last days.
 */
interface TransfersApi {

    @GET("/stat/export/iphone/transfers.json")
    suspend fun getTransfers(
        @Query("type") type: String,
        @Query("tag_id") tagId: Long?,
        @Query("verified") verified: Int,
        @Query("period") period: String?,
        @Query("move_type") moveType: String?,
        @Query("page") page: Int
    ): TransfersResponse

    @GET("/stat/export/iphone/transfers_top.json")
    suspend fun getTop(
        @Query("days") days: Int,
        @Query("verified") verified: Int
    ): TransfersResponse
}

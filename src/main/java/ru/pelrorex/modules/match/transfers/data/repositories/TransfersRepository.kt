/*
 * Turns the filter types into the raw query values TransfersApi expects and forwards each request
 * as is; the Boolean verified flag becomes 1 or 0 on both endpoints.
 */
package ru.pelrorex.modules.match.transfers.data.repositories

import javax.inject.Inject
import ru.pelrorex.modules.match.transfers.data.api.TransfersApi
import ru.pelrorex.modules.match.transfers.data.api.model.TransferMoveType
import ru.pelrorex.modules.match.transfers.data.api.model.TransferTagType
import ru.pelrorex.modules.match.transfers.data.api.model.TransfersResponse

/**
 * Reads transfers from the API; verified picks confirmed transfers over rumours.
 */
class TransfersRepository @Inject constructor(
    private val api: TransfersApi
) {

    /**
     * Passes the tag type's and move type's values as strings; Retrofit leaves a null tagId or
     * period out of the query.
     */
    suspend fun getTransfers(
        type: TransferTagType,
        tagId: Long?,
        verified: Boolean,
        period: String?,
        moveType: TransferMoveType,
        page: Int
    ): TransfersResponse = api.getTransfers(type.value, tagId, if (verified) 1 else 0, period, moveType.value, page)

    suspend fun getTop(days: Int, verified: Boolean): TransfersResponse = api.getTop(days, if (verified) 1 else 0)
}

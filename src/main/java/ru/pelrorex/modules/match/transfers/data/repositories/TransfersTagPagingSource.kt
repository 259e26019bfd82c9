/*
 * Loads one page of transfers for a team or tournament tag, filtered by verification, period and
 * move direction, and turns them into list items. On the first page it also passes the available
 * periods and the current period to the callback. The caller therefore gets them once each time
 * loading starts over.
 */
package ru.pelrorex.modules.match.transfers.data.repositories

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.paginator.Paginator
import ru.pelrorex.modules.match.transfers.data.api.model.TransferMoveType
import ru.pelrorex.modules.match.transfers.data.api.model.TransferPeriod
import ru.pelrorex.modules.match.transfers.ui.TransfersParams
import ru.pelrorex.modules.match.transfers.ui.builders.TransfersItemBuilder

class TransfersTagPagingSource(
        private val repository: TransfersRepository,
        private val itemBuilder: TransfersItemBuilder,
        private val params: TransfersParams.Tag,
        private val verified: Boolean,
        private val period: TransferPeriod?,
        private val moveType: TransferMoveType,
        private val onPeriodsLoaded: (List<TransferPeriod>, String?) -> Unit
) : TransfersPagingSource {

    override suspend fun load(key: Int?, loadSize: Int): Paginator.Result.Data<Int, Item> {
        // A null key means the first load, which starts at page 1.
        val page = key ?: 1
        val response = repository.getTransfers(params.type, params.tagId, verified, period?.value, moveType, page)
        if (page == 1) {
            // Missing periods are passed as an empty list, so the callback never gets null.
            onPeriodsLoaded(response.periods ?: emptyList(), response.transferPeriod)
        }
        val items = itemBuilder.build(response.transfers.orEmpty())
        // With pageCount 3, page 2 gives next key 3, while page 3 gives 4, which is over the
        // count, so the key is null and paging stops.
        val nextKey = page.plus(1).takeIf { it <= response.pageCount }
        return Paginator.Result.Data(items, nextKey)
    }
}

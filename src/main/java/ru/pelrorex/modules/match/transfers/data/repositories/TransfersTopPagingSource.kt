/*
 * Loads the top transfers for the number of days in its params and builds list items from them,
 * ignoring both the key and the load size.
 */
package ru.pelrorex.modules.match.transfers.data.repositories

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.paginator.Paginator
import ru.pelrorex.modules.match.transfers.ui.TransfersParams
import ru.pelrorex.modules.match.transfers.ui.builders.TransfersItemBuilder

class TransfersTopPagingSource(
        private val repository: TransfersRepository,
        private val itemBuilder: TransfersItemBuilder,
        private val params: TransfersParams.Top
) : TransfersPagingSource {

    // Top transfers come as a single page, so there is never a next key
    override suspend fun load(key: Int?, loadSize: Int): Paginator.Result.Data<Int, Item> {
        val response = repository.getTop(params.days, true)
        // A null transfer list gives an empty page rather than an error.
        val items = itemBuilder.build(response.transfers.orEmpty())
        return Paginator.Result.Data(items, null)
    }
}

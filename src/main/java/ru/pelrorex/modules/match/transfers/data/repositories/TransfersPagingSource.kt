package ru.pelrorex.modules.match.transfers.data.repositories

import javax.inject.Inject
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.paginator.Paginator
import ru.pelrorex.modules.match.transfers.data.api.model.TransferMoveType
import ru.pelrorex.modules.match.transfers.data.api.model.TransferPeriod
import ru.pelrorex.modules.match.transfers.ui.TransfersParams
import ru.pelrorex.modules.match.transfers.ui.builders.TransfersItemBuilder

/**
 * Pages of transfer items for the transfers list; one source a filter state, made by the Factory.
 */
interface TransfersPagingSource : Paginator.Source<Int, Item> {

    class Factory @Inject constructor(
        private val repository: TransfersRepository,
        private val itemBuilder: TransfersItemBuilder
    ) {

        /**
         * The source for these params: a tag's transfers with the chosen filters (the periods of
         * the first page go to onPeriodsLoaded) or the top of the last days.
         */
        fun create(
            params: TransfersParams,
            verified: Boolean,
            period: TransferPeriod?,
            moveType: TransferMoveType,
            onPeriodsLoaded: (List<TransferPeriod>, String?) -> Unit
        ): TransfersPagingSource = when (params) {
            is TransfersParams.Tag ->
                TransfersTagPagingSource(repository, itemBuilder, params, verified, period, moveType, onPeriodsLoaded)
            is TransfersParams.Top ->
                TransfersTopPagingSource(repository, itemBuilder, params)
        }
    }
}

/*
 * Renders a tournament table list of a header, section rows, player rows and an empty-state row.
 * Submitted `Item` lists are diffed with `CommonDiffItemCallback` before rows change. One
 * `Callback` supplies both player-row actions and the empty-state action.
 */
package ru.pelrorex.modules.common.ui.adapters

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import ru.pelrorex.modules.common.ui.adapters.delegates.HeaderAdapterDelegate
import ru.pelrorex.modules.common.ui.adapters.delegates.TournamentTablePlayerAdapterDelegate
import ru.pelrorex.modules.common.ui.adapters.delegates.TournamentTableSectionAdapterDelegate
import ru.pelrorex.modules.common.ui.adapters.holders.TournamentTablePlayerViewHolder
import ru.pelrorex.modules.core.ui.adapters.delegates.search.ZeroDataAdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.CommonDiffItemCallback

class TournamentTableAdapter(callback: Callback) : AsyncListDifferDelegationAdapter<Item>(CommonDiffItemCallback) {

    /**
     * Registration keys are the delegates' layout ids. An item reaches the delegate whose
     * `isForViewType` accepts it: a type check for the header, and a `viewType` comparison for
     * sections and players.
     */
    init {
        delegatesManager
            .addDelegate(HeaderAdapterDelegate.VIEW_TYPE, HeaderAdapterDelegate())
            .addDelegate(TournamentTableSectionAdapterDelegate.VIEW_TYPE, TournamentTableSectionAdapterDelegate())
            .addDelegate(TournamentTablePlayerAdapterDelegate.VIEW_TYPE, TournamentTablePlayerAdapterDelegate(callback))
            .addDelegate(ZeroDataAdapterDelegate.VIEW_TYPE, ZeroDataAdapterDelegate(callback.onZeroDataActionClick()))
    }

    interface Callback : TournamentTablePlayerViewHolder.Callback {
        fun onZeroDataActionClick(): () -> Unit
    }
}

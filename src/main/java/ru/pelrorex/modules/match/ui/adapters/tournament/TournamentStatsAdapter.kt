/*
 * Builds the tournament player statistics adapter, whose rows are diffed asynchronously and drawn
 * by legend, player, header and zero-data delegates. One Callback serves both the player rows and
 * the zero-data row. Only the player delegate also gets the FlagHelper.
 */
package ru.pelrorex.modules.match.ui.adapters.tournament

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

import ru.pelrorex.modules.core.ui.adapters.delegates.search.ZeroDataAdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.CommonDiffItemCallback
import ru.pelrorex.modules.core.util.FlagHelper
import ru.pelrorex.modules.match.ui.adapters.delegates.HeaderItemAdapterDelegate
import ru.pelrorex.modules.match.ui.adapters.delegates.LegendItemAdapterDelegate
import ru.pelrorex.modules.match.ui.adapters.delegates.TournamentStatsPlayerAdapterDelegate
import ru.pelrorex.modules.match.ui.adapters.holders.SpinnersHolder
import ru.pelrorex.modules.match.ui.adapters.holders.tournamentstats.TournamentStatsPlayerHolder

internal class TournamentStatsAdapter(flagHelper: FlagHelper, callback: Callback) : AsyncListDifferDelegationAdapter<Item>(CommonDiffItemCallback) {

    init {
        delegatesManager
                .addDelegate(LegendItemAdapterDelegate.VIEW_TYPE, LegendItemAdapterDelegate())
                .addDelegate(TournamentStatsPlayerAdapterDelegate.VIEW_TYPE, TournamentStatsPlayerAdapterDelegate(callback, flagHelper))
                .addDelegate(HeaderItemAdapterDelegate.VIEW_TYPE, HeaderItemAdapterDelegate())
                .addDelegate(ZeroDataAdapterDelegate.VIEW_TYPE, ZeroDataAdapterDelegate(callback.onZeroDataActionClick()))
    }

    /**
     * Callback joins the spinner and player holder callbacks with a zero-data hook, and only the
     * player delegate receives the whole object.
     */
    interface Callback : SpinnersHolder.Callback, TournamentStatsPlayerHolder.Callback {
        /**
         * Called once, in init, and the zero-data row keeps the lambda returned then; a different
         * lambda returned later is never seen by this adapter.
         */
        fun onZeroDataActionClick(): () -> Unit
    }
}

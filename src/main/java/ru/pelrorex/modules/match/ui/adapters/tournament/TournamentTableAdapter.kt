/*
 * Builds the tournament standings adapter, diffing rows with CommonDiffItemCallback. Its rows are
 * a header, hockey, football or basketball table rows, a footer, a zero-data row and a loading
 * row. The tournament id goes only to the header delegate. The Callback's two methods are each
 * read during init, and their returned lambdas are what the rows keep.
 */
package ru.pelrorex.modules.match.ui.adapters.tournament

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

import ru.pelrorex.modules.core.ui.adapters.delegates.search.LoadingAdapterDelegate
import ru.pelrorex.modules.core.ui.adapters.delegates.search.ZeroDataAdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.CommonDiffItemCallback
import ru.pelrorex.modules.match.ui.adapters.delegates.TournamentTableFooterAdapterDelegate
import ru.pelrorex.modules.match.ui.adapters.delegates.TournamentTableHeaderAdapterDelegate
import ru.pelrorex.modules.match.ui.adapters.delegates.tournament.BasketballTableItemAdapterDelegate
import ru.pelrorex.modules.match.ui.adapters.delegates.tournament.FootballTableItemAdapterDelegate
import ru.pelrorex.modules.match.ui.adapters.delegates.tournament.HockeyTableItemAdapterDelegate

internal class TournamentTableAdapter(tournamentId: Long, callback: Callback)
    : AsyncListDifferDelegationAdapter<Item>(CommonDiffItemCallback) {

    init {
        // The header delegate is added without a view type, so the still-empty manager gives it 0;
        // any explicit VIEW_TYPE below equal to 0 would make addDelegate throw.
        val delegate = TournamentTableHeaderAdapterDelegate(tournamentId)
        delegatesManager
                .addDelegate(delegate)
                .addDelegate(HockeyTableItemAdapterDelegate.VIEW_TYPE, HockeyTableItemAdapterDelegate(callback.onTableItemClick()))
                .addDelegate(FootballTableItemAdapterDelegate.VIEW_TYPE, FootballTableItemAdapterDelegate(callback.onTableItemClick()))
                .addDelegate(BasketballTableItemAdapterDelegate.VIEW_TYPE, BasketballTableItemAdapterDelegate(callback.onTableItemClick()))
                .addDelegate(TournamentTableFooterAdapterDelegate.VIEW_TYPE, TournamentTableFooterAdapterDelegate())
                .addDelegate(ZeroDataAdapterDelegate.VIEW_TYPE, ZeroDataAdapterDelegate(callback.onZeroDataActionClick()))
                .addDelegate(LoadingAdapterDelegate.VIEW_TYPE, LoadingAdapterDelegate())
    }

    interface Callback {
        fun onTableItemClick(): (Long) -> Unit
        fun onZeroDataActionClick(): () -> Unit
    }
}

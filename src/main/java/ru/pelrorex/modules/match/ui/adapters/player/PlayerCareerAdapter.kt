/*
 * Builds the list adapter for a player's career screen across hockey, football and basketball. An
 * AsyncListDiffer compares submitted items with CommonDiffItemCallback, and the delegates manager
 * picks the delegate for each item by its view type. Section headers and the legend need no
 * callback. Career rows and the zero-data row report clicks through the one Callback passed to the
 * constructor.
 */
package ru.pelrorex.modules.match.ui.adapters.player

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

import ru.pelrorex.modules.core.ui.adapters.delegates.search.ZeroDataAdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.CommonDiffItemCallback
import ru.pelrorex.modules.match.ui.adapters.delegates.player.PlayerLegendItemAdapterDelegate
import ru.pelrorex.modules.match.ui.adapters.delegates.player.career.BasketballCareerItemAdapterDelegate
import ru.pelrorex.modules.match.ui.adapters.delegates.player.career.BasketballCareerSectionAdapterDelegate
import ru.pelrorex.modules.match.ui.adapters.delegates.player.career.FootballCareerItemAdapterDelegate
import ru.pelrorex.modules.match.ui.adapters.delegates.player.career.FootballCareerSectionAdapterDelegate
import ru.pelrorex.modules.match.ui.adapters.delegates.player.career.HockeyCareerItemAdapterDelegate
import ru.pelrorex.modules.match.ui.adapters.delegates.player.career.HockeyCareerSectionAdapterDelegate
import ru.pelrorex.modules.match.ui.adapters.holders.player.career.BasketballCareerItemHolder
import ru.pelrorex.modules.match.ui.adapters.holders.player.career.FootballCareerItemHolder
import ru.pelrorex.modules.match.ui.adapters.holders.player.career.HockeyCareerItemHolder

class PlayerCareerAdapter(callback: Callback) : AsyncListDifferDelegationAdapter<Item>(CommonDiffItemCallback) {

    init {
        // Each delegate is keyed by its own VIEW_TYPE constant. These keys must all differ,
        // because the delegates manager rejects a second delegate for a type that is already
        // registered.
        delegatesManager.addDelegate(HockeyCareerSectionAdapterDelegate.VIEW_TYPE, HockeyCareerSectionAdapterDelegate())
                .addDelegate(FootballCareerSectionAdapterDelegate.VIEW_TYPE, FootballCareerSectionAdapterDelegate())
                .addDelegate(BasketballCareerSectionAdapterDelegate.VIEW_TYPE, BasketballCareerSectionAdapterDelegate())
                .addDelegate(HockeyCareerItemAdapterDelegate.VIEW_TYPE, HockeyCareerItemAdapterDelegate(callback))
                .addDelegate(FootballCareerItemAdapterDelegate.VIEW_TYPE, FootballCareerItemAdapterDelegate(callback))
                .addDelegate(BasketballCareerItemAdapterDelegate.VIEW_TYPE, BasketballCareerItemAdapterDelegate(callback))
                .addDelegate(PlayerLegendItemAdapterDelegate.VIEW_TYPE, PlayerLegendItemAdapterDelegate())
                .addDelegate(ZeroDataAdapterDelegate.VIEW_TYPE, ZeroDataAdapterDelegate(callback.onZeroDataActionClick()))
    }

    /**
     * Lets one object handle clicks for all three sports' career rows plus the empty-state action.
     */
    interface Callback : HockeyCareerItemHolder.Callback, FootballCareerItemHolder.Callback, BasketballCareerItemHolder.Callback {
        fun onZeroDataActionClick(): () -> Unit
    }
}

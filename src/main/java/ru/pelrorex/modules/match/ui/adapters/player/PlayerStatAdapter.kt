/*
 * Builds the list adapter for a player's statistics screen across hockey, football and basketball,
 * diffed asynchronously with CommonDiffItemCallback. Section headers and the legend need no
 * callback. Stat rows and the zero-data row report through the single Callback given to the
 * constructor. Its structure follows the career adapter, with stats delegates and holders in place
 * of career ones.
 */
package ru.pelrorex.modules.match.ui.adapters.player

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

import ru.pelrorex.modules.core.ui.adapters.delegates.search.ZeroDataAdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.CommonDiffItemCallback
import ru.pelrorex.modules.match.ui.adapters.delegates.player.PlayerLegendItemAdapterDelegate
import ru.pelrorex.modules.match.ui.adapters.delegates.player.stats.BasketballStatsItemAdapterDelegate
import ru.pelrorex.modules.match.ui.adapters.delegates.player.stats.BasketballStatsSectionAdapterDelegate
import ru.pelrorex.modules.match.ui.adapters.delegates.player.stats.FootballStatsItemAdapterDelegate
import ru.pelrorex.modules.match.ui.adapters.delegates.player.stats.FootballStatsSectionAdapterDelegate
import ru.pelrorex.modules.match.ui.adapters.delegates.player.stats.HockeyStatsItemAdapterDelegate
import ru.pelrorex.modules.match.ui.adapters.delegates.player.stats.HockeyStatsSectionAdapterDelegate
import ru.pelrorex.modules.match.ui.adapters.holders.player.stats.BasketballStatsItemHolder
import ru.pelrorex.modules.match.ui.adapters.holders.player.stats.FootballStatsItemHolder
import ru.pelrorex.modules.match.ui.adapters.holders.player.stats.HockeyStatsItemHolder

class PlayerStatAdapter(callback: Callback) : AsyncListDifferDelegationAdapter<Item>(CommonDiffItemCallback) {

    init {
        // Keys come from each delegate's VIEW_TYPE and must not repeat, since the delegates
        // manager refuses to register a second delegate for a type already taken.
        delegatesManager.addDelegate(HockeyStatsSectionAdapterDelegate.VIEW_TYPE, HockeyStatsSectionAdapterDelegate())
                .addDelegate(FootballStatsSectionAdapterDelegate.VIEW_TYPE, FootballStatsSectionAdapterDelegate())
                .addDelegate(BasketballStatsSectionAdapterDelegate.VIEW_TYPE, BasketballStatsSectionAdapterDelegate())
                .addDelegate(PlayerLegendItemAdapterDelegate.VIEW_TYPE, PlayerLegendItemAdapterDelegate())
                .addDelegate(HockeyStatsItemAdapterDelegate.VIEW_TYPE, HockeyStatsItemAdapterDelegate(callback))
                .addDelegate(FootballStatsItemAdapterDelegate.VIEW_TYPE, FootballStatsItemAdapterDelegate(callback))
                .addDelegate(BasketballStatsItemAdapterDelegate.VIEW_TYPE, BasketballStatsItemAdapterDelegate(callback))
                .addDelegate(ZeroDataAdapterDelegate.VIEW_TYPE, ZeroDataAdapterDelegate(callback.onZeroDataActionClick()))
    }

    /**
     * Joins the three sports' stat-row callbacks with the empty-state action, so one object serves
     * every delegate that needs input.
     */
    interface Callback : HockeyStatsItemHolder.Callback, FootballStatsItemHolder.Callback, BasketballStatsItemHolder.Callback {
        fun onZeroDataActionClick(): () -> Unit
    }
}

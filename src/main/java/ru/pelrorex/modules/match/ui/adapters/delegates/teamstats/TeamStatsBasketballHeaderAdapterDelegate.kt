/*
 * Supplies the list adapter delegate for the basketball header row of the team stats table. The
 * row is only inflated and never bound to item data, so everything it shows comes from its layout.
 */
package ru.pelrorex.modules.match.ui.adapters.delegates.teamstats

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.databinding.ItemTeamStatsBasketballHeaderBinding
import ru.pelrorex.modules.match.ui.items.teamstats.TeamStatsBasketballHeaderItem

/**
 * The binding is inflated with attachToRoot false, because the RecyclerView attaches the row
 * itself; the empty block means a reused row has nothing to update.
 */
fun TeamStatsBasketballHeaderAdapterDelegate(): AdapterDelegate<List<Item>> {
    // The `on` check matches by type only, so every TeamStatsBasketballHeaderItem in the list
    // renders with this same layout.
    return adapterDelegateViewBinding<TeamStatsBasketballHeaderItem, Item, ItemTeamStatsBasketballHeaderBinding>(
        viewBinding = { layoutInflater: LayoutInflater, root: ViewGroup ->
            ItemTeamStatsBasketballHeaderBinding.inflate(layoutInflater, root, false)
        },
        on = { item: Item, _: List<Item>, _: Int -> item is TeamStatsBasketballHeaderItem },
        block = {}
    )
}

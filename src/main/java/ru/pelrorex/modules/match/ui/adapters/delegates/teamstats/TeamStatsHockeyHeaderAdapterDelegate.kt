/*
 * Supplies the list adapter delegate for the hockey header row of the team stats table. The row is
 * only inflated and never bound to item data, so the column titles it shows come from its layout.
 */
package ru.pelrorex.modules.match.ui.adapters.delegates.teamstats

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.databinding.ItemTeamStatsHockeyHeaderBinding
import ru.pelrorex.modules.match.ui.items.teamstats.TeamStatsHockeyHeaderItem

/**
 * The binding is inflated with attachToRoot false, because the RecyclerView attaches the row
 * itself; with the empty block, a reused row is left as it is.
 */
fun TeamStatsHockeyHeaderAdapterDelegate(): AdapterDelegate<List<Item>> {
    // The `on` check matches by type only, so every TeamStatsHockeyHeaderItem in the list
    // renders with this same layout.
    return adapterDelegateViewBinding<TeamStatsHockeyHeaderItem, Item, ItemTeamStatsHockeyHeaderBinding>(
        viewBinding = { layoutInflater: LayoutInflater, root: ViewGroup ->
            ItemTeamStatsHockeyHeaderBinding.inflate(layoutInflater, root, false)
        },
        on = { item: Item, _: List<Item>, _: Int -> item is TeamStatsHockeyHeaderItem },
        block = {}
    )
}

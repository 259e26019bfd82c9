/*
 * Builds the list-adapter delegate for the team-stats footer row. It inflates
 * ItemTeamStatsFooterBinding detached from the parent and handles only TeamStatsFooterItem
 * entries, leaving every other Item type to the other delegates.
 */
package ru.pelrorex.modules.match.ui.adapters.delegates.teamstats

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.databinding.ItemTeamStatsFooterBinding
import ru.pelrorex.modules.match.ui.items.teamstats.TeamStatsFooterItem

fun TeamStatsFooterAdapterDelegate(): AdapterDelegate<List<Item>> {
    return adapterDelegateViewBinding<TeamStatsFooterItem, Item, ItemTeamStatsFooterBinding>(
        viewBinding = { layoutInflater: LayoutInflater, root: ViewGroup ->
            ItemTeamStatsFooterBinding.inflate(layoutInflater, root, false)
        },
        on = { item: Item, _: List<Item>, _: Int -> item is TeamStatsFooterItem },
        block = {}
    )
}

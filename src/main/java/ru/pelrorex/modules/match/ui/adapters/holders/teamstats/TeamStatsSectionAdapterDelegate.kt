/*
 * Supplies the list adapter with a delegate that inflates ItemTeamStatsSectionBinding for
 * TeamStatsSectionItem entries and, on every bind, writes the item's label into sectionName.
 */
package ru.pelrorex.modules.match.ui.adapters.holders.teamstats

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.databinding.ItemTeamStatsSectionBinding
import ru.pelrorex.modules.match.ui.items.teamstats.TeamStatsSectionItem

fun TeamStatsSectionAdapterDelegate(): AdapterDelegate<List<Item>> {
    // Only entries of type TeamStatsSectionItem match this delegate; other Item types in the same
    // list need their own delegates.
    return adapterDelegateViewBinding<TeamStatsSectionItem, Item, ItemTeamStatsSectionBinding>(
        { inflater: LayoutInflater, parent: ViewGroup ->
            ItemTeamStatsSectionBinding.inflate(inflater, parent, false)
        }
    ) {
        bind {
            binding.sectionName.text = item.label
        }
    }
}

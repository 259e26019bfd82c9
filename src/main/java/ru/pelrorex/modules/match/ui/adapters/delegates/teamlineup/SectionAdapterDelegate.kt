/*
 * Builds the adapter delegate that draws section headers in a team line-up list; it inflates the
 * section layout with view binding and, on each bind, shows the item's name as the heading.
 */
package ru.pelrorex.modules.match.ui.adapters.delegates.teamlineup

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.databinding.ItemTeamLineupSectionBinding
import ru.pelrorex.modules.match.ui.items.teamlineup.TeamLineUpSectionItem

fun SectionAdapterDelegate(): AdapterDelegate<List<Item>> {
    // The first type argument makes this delegate claim only TeamLineUpSectionItem entries from
    // the List<Item>.
    return adapterDelegateViewBinding<TeamLineUpSectionItem, Item, ItemTeamLineupSectionBinding>(
        viewBinding = { inflater, parent -> ItemTeamLineupSectionBinding.inflate(inflater, parent, false) },
        block = {
            bind {
                binding.sectionName.text = item.name
            }
        }
    )
}

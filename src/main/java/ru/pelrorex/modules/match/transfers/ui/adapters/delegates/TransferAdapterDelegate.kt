/*
 * Builds a view-binding adapter delegate that renders TransferItem rows inside a mixed Item list.
 * Click listeners are attached once per view holder and read the currently bound item when they
 * fire. The bind block refills every field on each rebind, hiding the cost, either team badge and
 * the arrow when their text is null or empty.
 */
package ru.pelrorex.modules.match.transfers.ui.adapters.delegates

import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.ui.util.loadSmallPlayerLogo
import ru.pelrorex.modules.match.transfers.ui.items.TransferItem
import ru.pelrorex.modules.match_transfers.databinding.ItemTransferBinding

fun TransferAdapterDelegate(
    imageLoader: ImageLoader,
    onClick: (TransferItem) -> Unit,
    onTeamClick: (Long) -> Unit
): AdapterDelegate<List<Item>> {
    return adapterDelegateViewBinding<TransferItem, Item, ItemTransferBinding>(
        { inflater, parent -> ItemTransferBinding.inflate(inflater, parent, false) }
    ) {
        // Because item is read when the click happens, not when the listener is attached, a
        // recycled holder reports the row it currently shows.
        binding.root.setOnClickListener {
            onClick(item)
        }

        binding.teamFrom.root.setOnClickListener {
            onTeamClick(item.teamFromTagId)
        }

        binding.teamTo.root.setOnClickListener {
            onTeamClick(item.teamToTagId)
        }

        bind {
            imageLoader.loadSmallPlayerLogo(item.image, binding.image)
            binding.name.text = item.name
            binding.amplua.text = item.amplua
            binding.date.text = item.date
            binding.cost.text = item.cost
            binding.cost.isVisible = !item.cost.isNullOrEmpty()

            binding.teamFrom.root.isVisible = !item.teamFromName.isNullOrEmpty()
            binding.teamFrom.name.text = item.teamFromName
            binding.teamFrom.flag.setImageResource(item.teamFromFlagResId)

            binding.teamTo.root.isVisible = !item.teamToName.isNullOrEmpty()
            binding.teamTo.name.text = item.teamToName
            binding.teamTo.flag.setImageResource(item.teamToFlagResId)

            // This runs after both badge visibilities are set, so the arrow appears only when both
            // team names are non-empty. For example, an empty teamFromName hides the from badge
            // and the arrow, leaving only the to badge.
            binding.arrow.isVisible = binding.teamFrom.root.isVisible && binding.teamTo.root.isVisible
        }
    }
}

/*
 * Builds a list adapter delegate that shows a "show more" row for ProfileInfoShowMoreItem entries
 * among Item values. The outer block runs once per created view holder, and bind runs each time an
 * item is attached.
 */
package ru.pelrorex.modules.profile.ui.adapters.delegates

import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.core.databinding.ItemShowMoreResultsBinding
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.profile.ui.items.info.ProfileInfoShowMoreItem

fun ProfileInfoShowMoreAdapterDelegate(
    onClick: (Int, ProfileInfoShowMoreItem) -> Unit
): AdapterDelegate<List<Item>> = adapterDelegateViewBinding<ProfileInfoShowMoreItem, Item, ItemShowMoreResultsBinding>(
    { layoutInflater, parent -> ItemShowMoreResultsBinding.inflate(layoutInflater, parent, false) }
) {
    binding.showMoreLabel.isAllCaps = true
    binding.progress.run {
        scaleX = 1f
        scaleY = 1f
    }
    // The listener is set once but reads the position and item when clicked, so it reports the
    // currently bound item.
    binding.root.setOnClickListener { onClick(bindingAdapterPosition, item) }

    bind {
        binding.showMoreLabel.text = item.text

        // Exactly one view shows: when inProgress is true, the label hides and the progress
        // indicator appears.
        binding.showMoreLabel.isVisible = !item.inProgress
        binding.progress.isVisible = item.inProgress
    }
}

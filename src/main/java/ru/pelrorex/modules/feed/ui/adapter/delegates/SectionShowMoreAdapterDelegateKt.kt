/*
 * Builds the delegate for 'show more' section rows, swapping the label for a progress view while
 * loading and reporting taps with the row's position.
 */
package ru.pelrorex.modules.feed.ui.adapter.delegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.core.databinding.ItemShowMoreResultsBinding
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.feed.ui.items.sections.SectionShowMoreItem

fun SectionShowMoreAdapterDelegate(
    onClick: (pos: Int, SectionShowMoreItem<*>) -> Unit,
) : AdapterDelegate<List<Item>> =
    adapterDelegateViewBinding<SectionShowMoreItem<*>, Item, ItemShowMoreResultsBinding>(
        SectionShowMoreBindingInflater,
        { item, _, _ -> item is SectionShowMoreItem<*> },
        SectionShowMoreLayoutInflater,
    ) {
            // Set once per holder, as neither depends on the bound item.
            binding.showMoreLabel.isAllCaps = true
            with(binding.progress) {
                scaleX = 1f
                scaleY = 1f
            }
            // adapterPosition and item are read at tap time, matching the current binding.
            binding.root.setOnClickListener { onClick(this.adapterPosition, this.item) }
            bind {
                binding.showMoreLabel.text = item.text
                // Exactly one shows: inProgress true hides the label and shows progress.
                binding.showMoreLabel.isVisible = !item.inProgress
                binding.progress.isVisible = item.inProgress
            }
    }

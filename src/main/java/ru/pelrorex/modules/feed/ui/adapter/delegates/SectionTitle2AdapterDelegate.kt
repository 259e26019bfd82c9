/*
 * Binds a section title row whose end slot depends on the item's Extra. Button shows the button
 * with its text and an optional icon, Label shows the label, and None hides both.
 */
package ru.pelrorex.modules.feed.ui.adapter.delegates

import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.feed.databinding.ItemSectionTitle2Binding
import ru.pelrorex.modules.feed.ui.items.sections.SectionTitle2Item

/**
 * A section title with, at its end, a button (handed to onButtonClick), a label, or nothing.
 */
fun SectionTitle2AdapterDelegate(
    onButtonClick: ((SectionTitle2Item<*>) -> Unit)? = null
): AdapterDelegate<List<Item>> = adapterDelegateViewBinding<SectionTitle2Item<*>, Item, ItemSectionTitle2Binding>(
    viewBinding = { inflater, parent -> ItemSectionTitle2Binding.inflate(inflater, parent, false) }
) {

    // The listener is set once per holder and item is read at tap time. Without an onButtonClick,
    // a tap does nothing.
    binding.button.setOnClickListener {
        onButtonClick?.invoke(item)
    }

    bind {
        binding.title.setText(item.title)

        // Views are recycled, so both extras are toggled on every bind.
        binding.button.isVisible = item.extra is SectionTitle2Item.Extra.Button
        binding.label.isVisible = item.extra is SectionTitle2Item.Extra.Label

        when (val extra = item.extra) {
            is SectionTitle2Item.Extra.Button -> {
                binding.button.setText(extra.text)
                // A positive id sets the icon; 0 or below clears it, so a recycled button does not
                // keep the icon of an earlier row.
                if (extra.iconResId > 0) {
                    binding.button.setIconResource(extra.iconResId)
                } else {
                    binding.button.icon = null
                }
            }

            is SectionTitle2Item.Extra.Label -> binding.label.setText(extra.text)

            // Both views were already hidden above, so nothing is left to set.
            SectionTitle2Item.Extra.None -> {
            }
        }
    }
}

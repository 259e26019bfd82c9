/*
 * Binds a section button item. It shows the item's title on the root view and passes taps to
 * onButtonTap with that item.
 */
package ru.pelrorex.modules.feed.ui.holders

import androidx.recyclerview.widget.RecyclerView
import ru.pelrorex.modules.feed.databinding.ItemSectionButtonBinding
import ru.pelrorex.modules.feed.ui.items.sections.SectionButtonItem

class SectionButtonHolder(
    private val binding: ItemSectionButtonBinding,
    private val onButtonTap: (SectionButtonItem) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SectionButtonItem) {
        binding.root.setText(item.buttonTitle)
        // Each bind replaces the listener, so a reused holder reports only its latest item.
        binding.root.setOnClickListener { onButtonTap(item) }
    }
}

/*
 * Binds a section title item by setting its title text and showing the divider only when the item
 * asks for a top divider.
 */
package ru.pelrorex.modules.feed.ui.holders

import androidx.recyclerview.widget.RecyclerView
import ru.pelrorex.modules.feed.databinding.ItemSectionTitleBinding
import ru.pelrorex.modules.feed.ui.items.sections.SectionTitleItem
import ru.pelrorex.modules.utils.ui.ViewUtils

class SectionTitleHolder(private val binding: ItemSectionTitleBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SectionTitleItem) = with(binding) {
        title.setText(item.title)
        // Both branches set visibility, so a reused holder never keeps the previous item's divider
        // state.
        if (item.isNeedTopDivider) ViewUtils.show(binding.divider) else ViewUtils.hide(binding.divider)
    }
}

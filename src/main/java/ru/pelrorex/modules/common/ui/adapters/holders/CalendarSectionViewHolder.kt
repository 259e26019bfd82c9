/*
 * Binds a calendar stage header: the stage name and its flags, drawn through the shared flag
 * helper.
 */
package ru.pelrorex.modules.common.ui.adapters.holders

import androidx.recyclerview.widget.RecyclerView
import ru.pelrorex.modules.auto_biathlon.databinding.ItemAutoBiathlonCalendarSectionBinding
import ru.pelrorex.modules.common.ui.items.CalendarSectionItem
import ru.pelrorex.modules.core.util.HolderExtensions

/**
 * The title of a calendar stage and the flags of its country.
 */
class CalendarSectionViewHolder(
    private val binding: ItemAutoBiathlonCalendarSectionBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Both views are set on every bind, because the holder is reused across stages.
     */
    fun bind(item: CalendarSectionItem) {
        binding.sectionName.text = item.name
        HolderExtensions.bindFlags(binding.flag, item.flagIds)
    }
}

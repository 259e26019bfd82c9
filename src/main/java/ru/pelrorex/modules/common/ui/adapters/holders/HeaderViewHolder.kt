package ru.pelrorex.modules.common.ui.adapters.holders

import androidx.recyclerview.widget.RecyclerView
import ru.pelrorex.modules.auto_biathlon.databinding.ItemTournamentTableHeaderBinding
import ru.pelrorex.modules.common.ui.items.TournamentTableHeaderItem

/**
 * The header of a standings list; its first label names who is ranked.
 */
class HeaderViewHolder(
    private val binding: ItemTournamentTableHeaderBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: TournamentTableHeaderItem) {
        binding.label1.text = item.label
    }
}

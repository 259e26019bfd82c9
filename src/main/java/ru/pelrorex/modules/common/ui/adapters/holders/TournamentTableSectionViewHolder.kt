package ru.pelrorex.modules.common.ui.adapters.holders

import androidx.recyclerview.widget.RecyclerView
import ru.pelrorex.modules.auto_biathlon.databinding.ItemTournamentTableSectionBinding
import ru.pelrorex.modules.common.ui.items.TournamentTableSectionItem

/**
 * The divider after the prize places of a standings list; it shows nothing of its own.
 */
class TournamentTableSectionViewHolder(
    binding: ItemTournamentTableSectionBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: TournamentTableSectionItem) = Unit
}

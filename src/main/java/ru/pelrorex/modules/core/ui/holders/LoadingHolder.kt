package ru.pelrorex.modules.core.ui.holders

import androidx.recyclerview.widget.RecyclerView
import ru.pelrorex.modules.core.databinding.ItemLoadingBinding
import ru.pelrorex.modules.core.ui.items.LoadingItem

/**
 * Holder of a loading row; the progress takes the style of the item's sport.
 */
class LoadingHolder(private val binding: ItemLoadingBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: LoadingItem) {
        binding.root.setStyle(item.sportId)
    }
}

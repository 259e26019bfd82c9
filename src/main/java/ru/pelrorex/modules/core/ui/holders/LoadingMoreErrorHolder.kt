/*
 * Footer row for a failed load-more. The click listener is set once, at construction.
 */
package ru.pelrorex.modules.core.ui.holders

import androidx.recyclerview.widget.RecyclerView
import ru.pelrorex.modules.core.databinding.ItemLoadingMoreErrorFooterBinding

class LoadingMoreErrorHolder(
        binding: ItemLoadingMoreErrorFooterBinding
) : RecyclerView.ViewHolder(binding.root) {

    private var _onRetry: (() -> Unit)? = null

    init {
        // Each click calls whatever callback the latest bind stored, or does nothing when that
        // callback is null.
        binding.action.setOnClickListener { _onRetry?.invoke() }
    }

    fun bind(onRetry: (() -> Unit)?) {
        this._onRetry = onRetry
    }
}

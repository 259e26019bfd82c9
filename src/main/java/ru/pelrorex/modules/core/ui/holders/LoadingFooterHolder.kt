package ru.pelrorex.modules.core.ui.holders

import androidx.recyclerview.widget.RecyclerView
import ru.pelrorex.modules.core.databinding.ItemLoadingFooterBinding

/**
 * Holder of the static loading footer shown while the next page loads.
 */
class LoadingFooterHolder(binding: ItemLoadingFooterBinding) : RecyclerView.ViewHolder(binding.root)

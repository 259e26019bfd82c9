package ru.pelrorex.modules.match.ui.adapters.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.pelrorex.modules.match.databinding.ItemStatsSpinnersBinding

/**
 * The row of a statistics list with its two spinners: seasons (spinner0) and stat types
 * (spinner1). The screen fills both through [Callback].
 */
class SpinnersHolder(view: View, private val callback: Callback) : RecyclerView.ViewHolder(view) {

    interface Callback {
        fun bindSeasons(binding: ItemStatsSpinnersBinding)
        fun bindTypes(binding: ItemStatsSpinnersBinding)
    }

    private val binding = ItemStatsSpinnersBinding.bind(view)

    fun bind() {
        callback.bindSeasons(binding)
        callback.bindTypes(binding)
    }
}

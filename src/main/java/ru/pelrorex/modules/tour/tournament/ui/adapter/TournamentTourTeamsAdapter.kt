/*
 * Inflates ItemTourTeamsBinding rows into TournamentTourTeamHolder instances and hands each holder
 * the onTeamClick callback. Every view type gets the same kind of holder.
 */
package ru.pelrorex.modules.tour.tournament.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.pelrorex.modules.core.ui.adapters.list.base.BaseItemAdapter
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.tour.databinding.ItemTourTeamsBinding
import ru.pelrorex.modules.tour.tournament.ui.holder.TournamentTourTeamHolder
import ru.pelrorex.modules.tour.tournament.ui.item.TournamentTourTeamItem

class TournamentTourTeamsAdapter(
    context: Context,
    private val onTeamClick: (TournamentTourTeamItem) -> Unit
) : BaseItemAdapter<Item>() {

    companion object {
        /**
         * As a JvmField in the companion, this is a single static value shared by every adapter
         * instance, and it lasts as long as the process.
         */
        @JvmField var selectedPosition = 0
    }

    /**
     * Built once from the constructor context and reused for every row.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView adds the row view itself.
        val binding = ItemTourTeamsBinding.inflate(inflater, parent, false)
        return TournamentTourTeamHolder(binding, onTeamClick)
    }
}

/*
 * Binds a tournament team row: a Glide-loaded logo or a row of flag views, the team name, and a
 * checkmark when this holder's position equals the adapter's shared selectedPosition. Card clicks
 * are passed to onTeamClick with the bound item.
 */
package ru.pelrorex.modules.tour.tournament.ui.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import ru.pelrorex.modules.core.ui.holders.BaseItemHolder
import ru.pelrorex.modules.core.ui.util.gilde.GlideApp
import ru.pelrorex.modules.tour.R
import ru.pelrorex.modules.tour.databinding.ItemTourTeamsBinding
import ru.pelrorex.modules.tour.tournament.ui.adapter.TournamentTourTeamsAdapter
import ru.pelrorex.modules.tour.tournament.ui.item.TournamentTourTeamItem

class TournamentTourTeamHolder(
        private val binding: ItemTourTeamsBinding,
        private val onTeamClick: (item: TournamentTourTeamItem) -> Unit
) : BaseItemHolder<TournamentTourTeamItem>(binding.root) {

    override fun bindData(item: TournamentTourTeamItem) {
        // A non-empty logo takes priority, and the flag row is emptied while it is shown.
        if (item.logo.isNotEmpty()) {
            binding.teamFlag.bindFlags(IntArray(0))
            GlideApp.with(itemView.context)
                    .load(item.logo)
                    .into(binding.logo)
        } else {
            // Clearing cancels any pending load, so a recycled row does not keep showing another
            // team's logo.
            GlideApp.with(itemView.context).clear(binding.logo)
            binding.teamFlag.bindFlags(item.flag)
        }
        binding.teamName.text = item.teamName
        binding.checkmark.isVisible = bindingAdapterPosition == TournamentTourTeamsAdapter.selectedPosition

        binding.cardView.setOnClickListener {
            // Clicks that arrive while the holder has no adapter position, such as during removal,
            // are ignored.
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                onTeamClick(item)
            }
        }
    }

    /**
     * Resizes the visible children to match flags: missing slots are inflated and added, extra
     * slots are cleared and hidden, then each used slot gets its flag background and is shown. For
     * example, with 3 children and one flag, children 1 and 2 are hidden and child 0 shows the
     * flag.
     */
    private fun ViewGroup.bindFlags(flags: IntArray) {
        val count = childCount
        if (count < flags.size) {
            val inflater = LayoutInflater.from(context)
            for (i in count until flags.size) {
                val view = inflater.inflate(R.layout.layout_flag_tour, this, false)
                view.setBackgroundResource(flags[i])
                addView(view)
            }
        } else {
            for (i in flags.size until count) {
                val view = getChildAt(i)
                view.setBackgroundResource(0)
                view.isVisible = false
            }
        }
        for (i in flags.indices) {
            val view = getChildAt(i)
            view.setBackgroundResource(flags[i])
            view.isVisible = true
        }
    }
}

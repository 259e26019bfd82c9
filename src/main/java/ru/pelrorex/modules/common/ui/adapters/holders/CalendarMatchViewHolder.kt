/*
 * Binds a calendar race row. The name, time and status are always set. The winner block shows only
 * for an ended race with a named winner, and the team part only when that winner has a team logo.
 * Images load through the Callback the adapter provides, so this holder does no loading itself.
 */
package ru.pelrorex.modules.common.ui.adapters.holders

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import ru.pelrorex.modules.auto_biathlon.R
import ru.pelrorex.modules.auto_biathlon.databinding.ItemAutoBiathlonCalendarMatchBinding
import ru.pelrorex.modules.common.api.MatchStatus
import ru.pelrorex.modules.common.ui.items.CalendarMatchItem
import ru.pelrorex.modules.core.util.HolderExtensions

/**
 * A race of the calendar: its name, time and status, and once it has ended its winner (with the
 * winner's team, when there is one).
 */
class CalendarMatchViewHolder(
    private val binding: ItemAutoBiathlonCalendarMatchBinding,
    private val callback: Callback
) : RecyclerView.ViewHolder(binding.root) {

    interface Callback {
        /**
         * For the winner logo, isRelay is passed as the item has it; for the team logo it is
         * always false.
         */
        fun loadImageLogo(url: String, view: ImageView, isRelay: Boolean)
    }

    fun bind(item: CalendarMatchItem) {
        binding.matchName.text = item.matchName
        binding.matchTime.text = item.matchTime
        binding.matchStatusName.text = item.statusName
        // Holders are reused, so each branch sets the visibility of every winner and team view. An
        // ended race with an empty winner name hides them, just like a race still to run.
        if (MatchStatus.isEnded(item.state) && item.winnerName.isNotEmpty()) {
            setWinnerVisibility(View.VISIBLE)
            // The winner always shows place 1 on a gold medal.
            binding.winMedal.text = "1"
            binding.winMedal.setBackgroundResource(R.drawable.bg_medal_gold)
            binding.winnerName.text = item.winnerName
            binding.winnerFlagName.text = item.flagName
            HolderExtensions.bindFlags(binding.winnerFlag, item.flagIds)
            callback.loadImageLogo(item.winnerLogo, binding.winnerLogo, item.isRelay)
            setTeamInfo(item)
        } else {
            setWinnerVisibility(View.GONE)
            binding.teamLogo.visibility = View.GONE
            binding.teamName.visibility = View.GONE
        }
    }

    private fun setWinnerVisibility(visibility: Int) {
        binding.winMedal.visibility = visibility
        binding.winnerLogo.visibility = visibility
        binding.winnerName.visibility = visibility
        binding.winnerFlag.visibility = visibility
        binding.winnerFlagName.visibility = visibility
    }

    private fun setTeamInfo(item: CalendarMatchItem) {
        // Only the logo decides here: a team with a logo but an empty name still shows both views.
        if (item.teamLogo.isEmpty()) {
            binding.teamLogo.visibility = View.GONE
            binding.teamName.visibility = View.GONE
        } else {
            binding.teamLogo.visibility = View.VISIBLE
            binding.teamName.visibility = View.VISIBLE
            binding.teamName.text = item.teamName
            callback.loadImageLogo(item.teamLogo, binding.teamLogo, false)
        }
    }
}

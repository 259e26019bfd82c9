/*
 * Builds a RecyclerView adapter delegate that shows one hockey player's team-stats row and reports
 * taps with the player's tagId through onPlayerClick. The layout is inflated once per holder, and
 * each bind then writes the number, name, match, goal and pass counts and flags of the current
 * item.
 */
package ru.pelrorex.modules.match.ui.adapters.delegates.teamstats

import androidx.core.content.ContextCompat
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.HolderExtensions
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.databinding.ItemTeamStatsHockeyPlayerBinding
import ru.pelrorex.modules.match.ui.items.teamstats.TeamStatsHockeyPlayerItem

fun TeamStatsHockeyPlayerAdapterDelegate(
    onPlayerClick: (Long) -> Unit
) = adapterDelegateViewBinding<TeamStatsHockeyPlayerItem, Item, ItemTeamStatsHockeyPlayerBinding>(
    { inflater, parent -> ItemTeamStatsHockeyPlayerBinding.inflate(inflater, parent, false) }
) {

    // Both colors are resolved once per holder when it is created, not on every bind; zeroColor
    // greys out counts that are zero.
    val zeroColor = ContextCompat.getColor(itemView.context, R.color.rate_zero)
    val nonZeroColor = ContextCompat.getColor(itemView.context, R.color.rate_non_zero)
    // The lambda reads item only when the row is tapped, so a recycled row reports the tagId of
    // whatever item it currently shows.
    itemView.setOnClickListener {
        onPlayerClick(item.tagId)
    }

    bind {
        binding.apply {
            // A player number of 0 or below shows a dash in place of the digits, so 7 shows "7"
            // and 0 shows "—".
            player.playerNumber.text = if (item.playerNumber > 0) {
                item.playerNumber.toString()
            } else {
                "—"
            }
            player.playerName.text = item.playerName
            matchesPlayed.text = item.matches.toString()
            // Each count is coloured on its own, so 0 matches uses zeroColor while 3 goals uses
            // nonZeroColor.
            matchesPlayed.setTextColor(if (item.matches == 0) zeroColor else nonZeroColor)

            goals.text = item.goals.toString()
            goals.setTextColor(if (item.goals == 0) zeroColor else nonZeroColor)

            passes.text = item.passes.toString()
            passes.setTextColor(if (item.passes == 0) zeroColor else nonZeroColor)

            HolderExtensions.bindFlags(player.playerFlags, item.flagIds)
        }
    }
}

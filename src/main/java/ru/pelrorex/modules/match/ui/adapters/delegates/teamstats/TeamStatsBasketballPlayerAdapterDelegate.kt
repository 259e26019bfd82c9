/*
 * Builds the adapter delegate for a basketball player row in team stats: it takes every
 * TeamStatsBasketballPlayerItem, inflates its binding, and on each bind fills number, name,
 * matches and three averages, showing zero values in the rate_zero colour. A tap on the row
 * reports the bound item's tagId through onPlayerClick.
 */
package ru.pelrorex.modules.match.ui.adapters.delegates.teamstats

import androidx.core.content.ContextCompat
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.HolderExtensions
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.databinding.ItemTeamStatsBasketballPlayerBinding
import ru.pelrorex.modules.match.ui.items.teamstats.TeamStatsBasketballPlayerItem

fun TeamStatsBasketballPlayerAdapterDelegate(
    onPlayerClick: (Long) -> Unit
) = adapterDelegateViewBinding<TeamStatsBasketballPlayerItem, Item, ItemTeamStatsBasketballPlayerBinding>(
    { inflater, parent -> ItemTeamStatsBasketballPlayerBinding.inflate(inflater, parent, false) }
) {

    val zeroColor = ContextCompat.getColor(itemView.context, R.color.rate_zero)
    val nonZeroColor = ContextCompat.getColor(itemView.context, R.color.rate_non_zero)
    itemView.setOnClickListener {
        // item is read when the tap happens, so the id is that of the item bound at that moment,
        // not the first one.
        onPlayerClick(item.tagId)
    }

    bind {
        binding.apply {
            player.playerNumber.text = if (item.playerNumber > 0) {
                item.playerNumber.toString()
            } else {
                "—"
            }
            player.playerName.text = item.playerName
            matchesPlayed.text = item.matches.toString()
            matchesPlayed.setTextColor(if (item.matches == 0) zeroColor else nonZeroColor)

            // Formatted with one decimal in the default locale, so 12.34f shows as 12.3 or 12,3;
            // the zero test is exact, so 0.04f shows 0.0 yet keeps the non-zero colour.
            pointsAvg.text = String.format("%.1f", item.pointsAvg)
            pointsAvg.setTextColor(if (item.pointsAvg == 0f) zeroColor else nonZeroColor)

            passesAvg.text = item.passesAvg.toString()
            passesAvg.setTextColor(if (item.passesAvg == 0) zeroColor else nonZeroColor)

            reboundsAvg.text = item.reboundsAvg.toString()
            reboundsAvg.setTextColor(if (item.reboundsAvg == 0) zeroColor else nonZeroColor)

            HolderExtensions.bindFlags(player.playerFlags, item.flagIds)
        }
    }
}

/*
 * Builds the adapter delegate for a goalkeeper row in team stats: each TeamStatsGkItem gets
 * number, name, matches, whiteWhashMatches and conceded goals, each count shown in rate_zero when
 * it is 0; a tap on the row sends the bound item's tagId to onPlayerClick.
 */
package ru.pelrorex.modules.match.ui.adapters.delegates.teamstats

import androidx.core.content.ContextCompat
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.HolderExtensions
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.databinding.ItemTeamStatsGoalkeeperBinding
import ru.pelrorex.modules.match.ui.items.teamstats.TeamStatsGkItem

fun TeamStatsGkPlayerAdapterDelegate(
    onPlayerClick: (Long) -> Unit
) = adapterDelegateViewBinding<TeamStatsGkItem, Item, ItemTeamStatsGoalkeeperBinding>(
    { inflater, parent -> ItemTeamStatsGoalkeeperBinding.inflate(inflater, parent, false) }
) {

    // Both colours are looked up once per holder, when the delegate's block runs, and shared by
    // every later bind.
    val zeroColor = ContextCompat.getColor(itemView.context, R.color.rate_zero)
    val nonZeroColor = ContextCompat.getColor(itemView.context, R.color.rate_non_zero)
    itemView.setOnClickListener {
        onPlayerClick(item.tagId)
    }

    bind {
        binding.apply {
            // Non-positive numbers show an em dash instead, e.g. 0 gives "—" and 1 gives "1".
            player.playerNumber.text = if (item.playerNumber > 0) {
                item.playerNumber.toString()
            } else {
                "—"
            }
            player.playerName.text = item.playerName
            matchesPlayed.text = item.matches.toString()
            matchesPlayed.setTextColor(if (item.matches == 0) zeroColor else nonZeroColor)

            whitewashMatches.text = item.whiteWhashMatches.toString()
            whitewashMatches.setTextColor(if (item.whiteWhashMatches == 0) zeroColor else nonZeroColor)

            concededGoals.text = item.concededGoals.toString()
            // Every counter follows the same rule: the text is the plain integer, and 0 alone
            // switches to the zero colour.
            concededGoals.setTextColor(if (item.concededGoals == 0) zeroColor else nonZeroColor)

            HolderExtensions.bindFlags(player.playerFlags, item.flagIds)
        }
    }
}

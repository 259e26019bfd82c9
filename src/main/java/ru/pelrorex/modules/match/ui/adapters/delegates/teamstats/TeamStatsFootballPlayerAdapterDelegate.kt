/*
 * Builds the list-adapter delegate for one player row in the football team-stats table. When a
 * holder is created it resolves the two rate colours and sets a click listener that reports the
 * player's tagId to onPlayerClick. Each bind writes the player number, name and four counters,
 * colouring each counter by whether it is zero, then passes the flag ids to
 * HolderExtensions.bindFlags.
 */
package ru.pelrorex.modules.match.ui.adapters.delegates.teamstats

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.HolderExtensions
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.databinding.ItemTeamStatsFootballPlayerBinding
import ru.pelrorex.modules.match.ui.items.teamstats.TeamStatsFootballPlayerItem

/**
 * onPlayerClick receives the tagId of the tapped row's item.
 */
fun TeamStatsFootballPlayerAdapterDelegate(onPlayerClick: (Long) -> Unit): AdapterDelegate<List<Item>> {
    return adapterDelegateViewBinding<TeamStatsFootballPlayerItem, Item, ItemTeamStatsFootballPlayerBinding>(
        viewBinding = { layoutInflater: LayoutInflater, root: ViewGroup ->
            ItemTeamStatsFootballPlayerBinding.inflate(layoutInflater, root, false)
        },
        on = { item: Item, _: List<Item>, _: Int -> item is TeamStatsFootballPlayerItem },
        block = {
            val colorZero = ContextCompat.getColor(itemView.context, R.color.rate_zero)
            val colorNonZero = ContextCompat.getColor(itemView.context, R.color.rate_non_zero)
            itemView.setOnClickListener { onPlayerClick(item.tagId) }

            bind { _ ->
                binding.player.playerNumber.text = if (item.playerNumber > 0) item.playerNumber.toString() else "—"
                binding.player.playerName.text = item.playerName
                binding.matchesPlayed.apply {
                    text = item.matches.toString()
                    // A count of exactly 0 uses rate_zero, and any other value, negatives
                    // included, uses rate_non_zero; 0 matches shows grey-toned "0" if rate_zero is
                    // set that way, 3 matches shows in rate_non_zero.
                    setTextColor(if (item.matches == 0) colorZero else colorNonZero)
                }
                binding.goals.apply {
                    text = item.goals.toString()
                    setTextColor(if (item.goals == 0) colorZero else colorNonZero)
                }
                binding.passes.apply {
                    text = item.passes.toString()
                    setTextColor(if (item.passes == 0) colorZero else colorNonZero)
                }
                binding.goalsAndPasses.apply {
                    text = item.goalsAndPasses.toString()
                    setTextColor(if (item.goalsAndPasses == 0) colorZero else colorNonZero)
                }
                // Flags are rebound on every bind, so a recycled row does not keep the previous
                // player's flags.
                HolderExtensions.bindFlags(binding.player.playerFlags, item.flagIds)
            }
        }
    )
}

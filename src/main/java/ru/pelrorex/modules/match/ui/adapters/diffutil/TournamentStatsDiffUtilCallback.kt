/*
 * Compares rows of the tournament statistics list for an item-based DiffUtil. Spinners, loading
 * line, header and legend rows match any row of the same type, while player rows are matched by
 * id. The content checks then decide which matched rows are rebound. No change payload is given,
 * so each changed row rebinds fully.
 */
package ru.pelrorex.modules.match.ui.adapters.diffutil

import androidx.recyclerview.widget.DiffUtil
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.ui.items.HeaderItem
import ru.pelrorex.modules.match.ui.items.LegendItem
import ru.pelrorex.modules.match.ui.items.LoadingLineItem
import ru.pelrorex.modules.match.ui.items.SpinnersItem
import ru.pelrorex.modules.match.ui.items.tournament.TournamentStatsPlayerItem

class TournamentStatsDiffUtilCallback: DiffUtil.ItemCallback<Item>() {

    override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
        return when {
            oldItem is SpinnersItem && newItem is SpinnersItem -> true
            oldItem is LoadingLineItem && newItem is LoadingLineItem -> true
            oldItem is TournamentStatsPlayerItem && newItem is TournamentStatsPlayerItem -> oldItem.id == newItem.id
            oldItem is HeaderItem && newItem is HeaderItem -> true
            oldItem is LegendItem && newItem is LegendItem -> true
            else -> false
        }
    }

    override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
        return when {
            // Spinner options are compared only by count and selected ids: for example, old
            // options ["A","B"] and new ["C","D"] with the same selections count as equal, so the
            // spinners are not rebound.
            oldItem is SpinnersItem && newItem is SpinnersItem -> oldItem.firstSpinnerItems.size == newItem.firstSpinnerItems.size
                    && oldItem.firstSpinnerSelectedItemId == newItem.firstSpinnerSelectedItemId
                    && oldItem.secondSpinnerSelectedItemId == newItem.secondSpinnerSelectedItemId
                    && oldItem.secondSpinnerItems.size == newItem.secondSpinnerItems.size
            oldItem is LoadingLineItem && newItem is LoadingLineItem -> oldItem.visible == newItem.visible
            // Player rows rebind when number, name, team name or any stat string differs.
            oldItem is TournamentStatsPlayerItem && newItem is TournamentStatsPlayerItem ->
                oldItem.player.number == newItem.player.number
                        && oldItem.player.name == newItem.player.name
                        && oldItem.player.teamName == newItem.player.teamName
                        && stasEqual(oldItem.stats, newItem.stats)
            oldItem is HeaderItem && newItem is HeaderItem ->
                oldItem.column0Text == newItem.column0Text
                        && oldItem.column1Text == newItem.column1Text
                        && oldItem.column2Text == newItem.column2Text
                        && oldItem.column3Text == newItem.column3Text
            // Legend rows are compared by their text resource id alone.
            oldItem is LegendItem && newItem is LegendItem -> oldItem.textRes == newItem.textRes
            else -> false
        }
    }

    /**
     * Compares element by element over the old list. Lists of different sizes are never equal.
     * For example, old ["1","2"] and new ["1","2","3"] count as different.
     */
    private fun stasEqual(oldStats: List<String>, newStats: List<String>): Boolean {
        // This check also keeps the lookup below in range: with old ["1","2"] and new ["1"],
        // reading newStats[1] would throw.
        if (oldStats.size != newStats.size) return false
        // The return leaves stasEqual itself at the first differing stat, because forEachIndexed
        // is inline.
        oldStats.forEachIndexed { index, stat ->
            if (stat != newStats[index]) return false
        }
        // Reached when the sizes match and every position is equal, which includes two empty
        // lists.
        return true
    }
}

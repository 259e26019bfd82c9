/*
 * Tells RecyclerView's DiffUtil which rows of a games list are the same item across two snapshots
 * and whether their content changed. Both lists are held as given. The position-based overrides
 * look up the items and pass them to private comparisons that branch on the runtime type of both
 * items. Pairs of different or unlisted types never count as the same item, so DiffUtil treats
 * them as a removal plus an insertion.
 */
package ru.pelrorex.modules.match.ui.adapters.diffutil

import androidx.recyclerview.widget.DiffUtil
import ru.pelrorex.modules.core.ads.DfpBannerItem
import ru.pelrorex.modules.core.ui.items.DividerItem
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.legacy.ui.items.MatchItem
import ru.pelrorex.modules.match.legacy.ui.items.center.MatchOfDayExpandableItem
import ru.pelrorex.modules.match.legacy.ui.items.center.TournamentItem

class GamesDiffUtilCallback(
        oldItems: List<Item>,
        newItems: List<Item>
) : DiffUtil.Callback() {

    private val oldItems = oldItems
    private val newItems = newItems

    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean =
            areItemsTheSame(oldItems[oldPosition], newItems[newPosition])

    override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean =
            areContentsTheSame(oldItems[oldPosition], newItems[newPosition])

    private fun areItemsTheSame(oldItem: Item?, newItem: Item?) =
            when {
                // Any two match-of-day rows count as the same item whatever match they hold, so a
                // change of that match shows up only through the content check below.
                oldItem is MatchOfDayExpandableItem && newItem is MatchOfDayExpandableItem ->
                    true

                oldItem is TournamentItem && newItem is TournamentItem ->
                    oldItem.tournament.id == newItem.tournament.id

                // The view type is compared too, so the same match id shown with another layout
                // counts as a different row.
                oldItem is MatchItem && newItem is MatchItem ->
                    oldItem.viewType == newItem.viewType && oldItem.match.id == newItem.match.id

                oldItem is DividerItem && newItem is DividerItem ->
                    true

                (oldItem is DfpBannerItem && newItem is DfpBannerItem) ->
                    oldItem.hashCode() == newItem.hashCode()

                else -> false
            }

    /**
     * Only the listed fields decide whether a matched row is rebound; a change in any other field
     * leaves the old view in place.
     */
    private fun areContentsTheSame(oldItem: Item?, newItem: Item?) =
            when {
                oldItem is MatchOfDayExpandableItem && newItem is MatchOfDayExpandableItem ->
                    oldItem.isExpanded == newItem.isExpanded
                        && oldItem.item.match.result == newItem.item.match.result
                        && oldItem.item.match.progress == newItem.item.match.progress

                oldItem is TournamentItem && newItem is TournamentItem ->
                    oldItem.isExpanded == newItem.isExpanded
                        && oldItem.tournament.id == newItem.tournament.id
                        && oldItem.tournament.name == newItem.tournament.name

                // Only status is compared, so other match fields changing while the status stays
                // equal do not rebind the row.
                oldItem is MatchItem && newItem is MatchItem ->
                    oldItem.match.status == newItem.match.status

                oldItem is DividerItem && newItem is DividerItem ->
                    true

                // A banner row is rebound only when its adReady flag flips.
                oldItem is DfpBannerItem && newItem is DfpBannerItem ->
                    oldItem.adReady == newItem.adReady

                else -> false
            }
}

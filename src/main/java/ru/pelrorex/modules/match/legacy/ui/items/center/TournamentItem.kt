/*
 * Models an expandable tournament header that holds its match rows as children. It diffs by
 * tournament id, then by expansion state and name. equals reuses those two diff checks, so two
 * items are equal exactly when both checks pass.
 */
package ru.pelrorex.modules.match.legacy.ui.items.center

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.legacy.api.model.TournamentData
import ru.pelrorex.modules.match.legacy.ui.items.MatchItem

class TournamentItem(
    val tournament: TournamentData
) : ExpandableItem(), DiffItem<TournamentItem> {

    companion object {
        val VIEW_TYPE = R.layout.item_games_tournament
    }

    override val viewType: Int
        get() = VIEW_TYPE

    var liveText: CharSequence? = null

    private var items: List<MatchItem> = emptyList()

    /**
     * Only tournaments whose playoffType is 0 are clickable.
     */
    val isClickable get() = tournament.playoffType == 0

    /**
     * The array is copied into a list, so later changes to the caller's array do not reach the
     * children.
     */
    fun setItems(items: Array<MatchItem>) {
        this.items = items.toList()
    }

    override fun getItems(): List<Item> {
        return items
    }

    override fun areItemsTheSame(newItem: TournamentItem): Boolean {
        return tournament.id == newItem.tournament.id
    }

    /**
     * The children are not compared, so a changed match list alone does not mark the header as
     * changed.
     */
    override fun areContentsTheSame(newItem: TournamentItem): Boolean {
        return isExpanded == newItem.isExpanded &&
                tournament.id == newItem.tournament.id &&
                tournament.name == newItem.tournament.name
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TournamentItem

        when {
            !areItemsTheSame(other) -> {
                return false
            }
            !areContentsTheSame(other) -> {
                return false
            }
        }
        return true
    }

    /**
     * Equal items pass areItemsTheSame and so share an id, which keeps this hash consistent with
     * equals.
     */
    override fun hashCode(): Int {
        return tournament.id.hashCode()
    }
}

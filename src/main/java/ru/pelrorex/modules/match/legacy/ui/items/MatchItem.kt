/*
 * Represents one match row in a list, with one of several layout ids as its view type. Diffing
 * matches rows by view type and match id and treats content as changed only when the match status
 * differs. equals checks the same three values, and hashCode uses only the id.
 */
package ru.pelrorex.modules.match.legacy.ui.items

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.legacy.api.model.Match

class MatchItem(
    override val viewType: Int,
    val match: Match
) : Item(), DiffItem<MatchItem> {

    /**
     * Each view type is the layout resource it is drawn with, so the layout id doubles as the
     * adapter view type.
     */
    companion object {
        val VIEW_TYPE_HEAD = R.layout.item_games_head
        val VIEW_TYPE_MATCH = R.layout.item_games_match
        @JvmField
        val VIEW_TYPE_MATCH_BETTING = R.layout.item_games_match_betting
        val VIEW_TYPE_INDEX_PAGE_MATCH = R.layout.item_match_index_page
    }

    val matchId get() = match.id

    val isHeadItem get() = this.viewType == VIEW_TYPE_HEAD

    /**
     * The two layouts that count as a match row; the index-page layout counts as neither a head
     * item nor a match item.
     */
    val isMatchItem get() = this.viewType == VIEW_TYPE_MATCH
            || this.viewType == VIEW_TYPE_MATCH_BETTING

    /**
     * Mutable flag that takes no part in equals or diffing, so flipping it alone never marks the
     * item as changed.
     */
    var isAnimateStar: Boolean = false

    override fun shouldDrawDecorationAfter(): Boolean {
        return true
    }

    override fun shouldDrawDecorationBefore(): Boolean {
        return false
    }

    override fun areItemsTheSame(newItem: MatchItem): Boolean {
        return viewType == newItem.viewType &&
                match.id == newItem.match.id

    }

    /**
     * Only the status is compared, so changes to other match fields do not count as a content
     * change here.
     */
    override fun areContentsTheSame(newItem: MatchItem): Boolean {
        return match.status == newItem.match.status
    }

    /**
     * No payload is offered for a content change.
     */
    override fun getChangePayload(newItem: MatchItem): Any? {
        return null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MatchItem

        when {
            viewType != other.viewType -> {
                return false
            }
            matchId != other.matchId -> {
                return false
            }
            match.status != other.match.status -> {
                return false
            }
        }
        return true
    }

    /**
     * Hashing only the id stays consistent with equals, because equal items always share a match
     * id.
     */
    override fun hashCode(): Int {
        return matchId.hashCode()
    }
}

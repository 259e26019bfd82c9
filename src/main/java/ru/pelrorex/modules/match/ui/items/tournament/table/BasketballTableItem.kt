/*
 * Holds one basketball standings row for the tournament table adapter, with place kept as text and
 * score percentage and goals stored as floats. Equality compares all nine fields, while hashing
 * relies on tagId alone.
 */
package ru.pelrorex.modules.match.ui.items.tournament.table

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.ui.adapters.delegates.tournament.BasketballTableItemAdapterDelegate

class BasketballTableItem(
    val tagId: Long,
    val place: String,
    val name: String,
    val matches: Int,
    val wins: Int,
    val loses: Int,
    val scorePercentage: Float,
    private val goals: Float,
    private val concededGoals: Float
) : Item() {

    override val viewType: Int get() = BasketballTableItemAdapterDelegate.VIEW_TYPE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact-class check means an instance of a subclass never equals a
        // BasketballTableItem, even with identical fields.
        if (other == null || javaClass != other.javaClass) return false

        other as BasketballTableItem

        if (tagId != other.tagId) return false
        if (place != other.place) return false
        if (name != other.name) return false
        if (matches != other.matches) return false
        if (wins != other.wins) return false
        if (loses != other.loses) return false
        if (scorePercentage != other.scorePercentage) return false
        if (goals != other.goals) return false
        if (concededGoals != other.concededGoals) return false

        return true
    }

    /**
     * Only tagId is hashed. This stays consistent with equals because equal items must share
     * tagId, while rows that differ only in statistics still hash alike.
     */
    override fun hashCode(): Int {
        return tagId.hashCode()
    }
}

/*
 * Holds one hockey standings row for the tournament table adapter, with place as text and separate
 * counts for wins, overtime wins, losses and overtime losses, plus goals and conceded goals.
 * Equality covers all eleven fields, and hashCode folds the same fields, so any changed value
 * makes a different item.
 */
package ru.pelrorex.modules.match.ui.items.tournament.table

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.ui.adapters.delegates.tournament.HockeyTableItemAdapterDelegate

class HockeyTableItem(
    val tagId: Long,
    val place: String,
    val name: String,
    val matches: Int,
    val wins: Int,
    val winsOt: Int,
    val loses: Int,
    val losesOt: Int,
    val points: Int,
    val goals: Int,
    val concededGoals: Int
) : Item() {

    override val viewType: Int get() = HockeyTableItemAdapterDelegate.VIEW_TYPE

    /**
     * It tries the identity shortcut first, then an is-check that also accepts subclasses. It then
     * compares each field in declaration order, returning false at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HockeyTableItem) return false

        if (tagId != other.tagId) return false
        if (place != other.place) return false
        if (name != other.name) return false
        if (matches != other.matches) return false
        if (wins != other.wins) return false
        if (winsOt != other.winsOt) return false
        if (loses != other.loses) return false
        if (losesOt != other.losesOt) return false
        if (points != other.points) return false
        if (goals != other.goals) return false
        if (concededGoals != other.concededGoals) return false

        return true
    }

    /**
     * Uses the 31-multiplier chain over the same fields as equals. Because place is a String here,
     * its hashCode is mixed in rather than a raw int as in the football row; with tagId 2 the
     * chain starts at 2, then becomes 62 plus place's hash.
     */
    override fun hashCode(): Int {
        var result = tagId.hashCode()
        result = 31 * result + place.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + matches
        result = 31 * result + wins
        result = 31 * result + winsOt
        result = 31 * result + loses
        result = 31 * result + losesOt
        result = 31 * result + points
        result = 31 * result + goals
        result = 31 * result + concededGoals
        return result
    }

    override fun toString(): String {
        return "HockeyTableItem(tagId=$tagId, place=$place, name=$name, matches=$matches, wins=$wins, winsOt=$winsOt, loses=$loses, losesOt=$losesOt, points=$points, goals=$goals, concededGoals=$concededGoals)"
    }
}

/*
 * Holds one football standings row for the tournament table adapter, including the zone colour as
 * an int. It defines value equality over all nine fields, so list diffing sees any changed
 * statistic or colour as a different item.
 */
package ru.pelrorex.modules.match.ui.items.tournament.table

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.ui.adapters.delegates.tournament.FootballTableItemAdapterDelegate

class FootballTableItem(
    val tagId: Long,
    val place: Int,
    val name: String,
    val matches: Int,
    val wins: Int,
    val draws: Int,
    val loses: Int,
    val points: Int,
    val color: Int
) : Item() {

    override val viewType: Int get() = FootballTableItemAdapterDelegate.VIEW_TYPE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FootballTableItem) return false

        if (tagId != other.tagId) return false
        if (place != other.place) return false
        if (name != other.name) return false
        if (matches != other.matches) return false
        if (wins != other.wins) return false
        if (draws != other.draws) return false
        if (loses != other.loses) return false
        if (points != other.points) return false
        if (color != other.color) return false

        return true
    }

    /**
     * Folds every field compared in equals using the 31-multiplier scheme, so equal items hash
     * alike. For tagId 5 and place 1, the first step gives 31 × 5 + 1 = 156 before name's hash is
     * mixed in.
     */
    override fun hashCode(): Int {
        var result = tagId.hashCode()
        result = 31 * result + place
        result = 31 * result + name.hashCode()
        result = 31 * result + matches
        result = 31 * result + wins
        result = 31 * result + draws
        result = 31 * result + loses
        result = 31 * result + points
        result = 31 * result + color
        return result
    }

    override fun toString(): String {
        return "FootballTableItem(tagId=$tagId, place=$place, name=$name, matches=$matches, wins=$wins, draws=$draws, loses=$loses, points=$points, color=$color)"
    }
}

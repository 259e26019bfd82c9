/*
 * One ranked row of a tournament table, with diffing rules and equality. Identity is objectId
 * alone. Unlike the calendar match item, equals and hashCode ignore content, so two items with the
 * same id are equal even when their scores differ.
 */
package ru.pelrorex.modules.common.ui.items

import ru.pelrorex.modules.common.entities.TournamentTableType
import ru.pelrorex.modules.common.ui.adapters.delegates.TournamentTablePlayerAdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem

class TournamentTablePlayerItem(
    val objectId: Long,
    val name: String,
    val tagId: Long,
    val itemType: TournamentTableType,
    val flagIds: IntArray,
    val flagName: String,
    val place: Int,
    val score: String,
    val logo: String,
    val teamName: String,
    val teamLogo: String
) : Item(), DiffItem<TournamentTablePlayerItem> {

    override val viewType: Int
        get() = TournamentTablePlayerAdapterDelegate.VIEW_TYPE

    override fun areItemsTheSame(newItem: TournamentTablePlayerItem): Boolean {
        return objectId == newItem.objectId
    }

    /**
     * tagId, itemType and flagIds are not compared, so a change in those alone does not cause a
     * rebind.
     */
    override fun areContentsTheSame(newItem: TournamentTablePlayerItem): Boolean {
        return name == newItem.name
                && flagName == newItem.flagName
                && place == newItem.place
                && score == newItem.score
                && logo == newItem.logo
                && teamName == newItem.teamName
                && teamLogo == newItem.teamLogo
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact classes instead of using an is check, so a subclass instance is never
        // equal to this item.
        if (other == null || javaClass != other.javaClass) return false

        other as TournamentTablePlayerItem

        return objectId == other.objectId
    }

    override fun hashCode(): Int {
        return objectId.hashCode()
    }
}

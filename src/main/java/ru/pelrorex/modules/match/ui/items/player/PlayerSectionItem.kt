/*
 * Row of text cells with its own view type and colors; the builder below uses it for both column
 * header rows and totals rows. Equality and content comparison look only at the stats texts, while
 * hashCode also folds in viewType and both colors.
 */
package ru.pelrorex.modules.match.ui.items.player

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem

class PlayerSectionItem(
    override val viewType: Int,
    val backgroundColor: Int,
    val textColor: Int,
    val stats: List<String>
) : Item(), DiffItem<PlayerSectionItem> {

    override fun equals(other: Any?): Boolean {
        return if (other !is PlayerSectionItem) false
        else areItemsTheSame(other) && areContentsTheSame(other)
    }

    override fun hashCode(): Int {
        var result = viewType
        result = 31 * result + backgroundColor
        result = 31 * result + textColor
        result = 31 * result + stats.hashCode()
        return result
    }

    override fun areContentsTheSame(newItem: PlayerSectionItem): Boolean {
        return stats == newItem.stats
    }

    override fun areItemsTheSame(newItem: PlayerSectionItem): Boolean {
        // Any two section rows count as the same entry, so equals depends on stats alone.
        return true
    }
}

/*
 * Holds the text shown under a stats table as string resource ids: a short text and an optional
 * full text, drawn with the item_legend layout. Equality ignores textRes and compares only
 * fullTextRes.
 */
package ru.pelrorex.modules.match.ui.items.player

import androidx.annotation.StringRes
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem
import ru.pelrorex.modules.match.R

class PlayerLegendItem(
    @StringRes val textRes: Int,
    @StringRes val fullTextRes: Int? = null
) : Item(), DiffItem<PlayerLegendItem> {
    override val viewType = R.layout.item_legend

    override fun equals(other: Any?): Boolean {
        return if (other !is PlayerLegendItem) false
        else areItemsTheSame(other) && areContentsTheSame(other)
    }

    override fun hashCode(): Int {
        // A null fullTextRes counts as 0 here.
        return 31 * textRes + (fullTextRes ?: 0)
    }

    override fun areContentsTheSame(newItem: PlayerLegendItem): Boolean {
        return fullTextRes == newItem.fullTextRes
    }

    override fun areItemsTheSame(newItem: PlayerLegendItem): Boolean {
        // Every pair counts as the same entry, so equals rests on areContentsTheSame alone.
        return true
    }
}

/*
 * Single header row of the tournament table. Any two headers count as the same row, so only a
 * change of label causes a rebind.
 */
package ru.pelrorex.modules.common.ui.items

import ru.pelrorex.modules.common.ui.adapters.delegates.HeaderAdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem

class TournamentTableHeaderItem(
    val label: String = ""
) : Item(), DiffItem<TournamentTableHeaderItem> {

    override val viewType: Int
        get() = HeaderAdapterDelegate.VIEW_TYPE

    override fun areItemsTheSame(newItem: TournamentTableHeaderItem): Boolean = true

    override fun areContentsTheSame(newItem: TournamentTableHeaderItem): Boolean {
        return label == newItem.label
    }
}

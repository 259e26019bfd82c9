/*
 * Section row with no fields. Both diff checks always return true, so any two instances count as
 * the same unchanged row and are never rebound.
 */
package ru.pelrorex.modules.common.ui.items

import ru.pelrorex.modules.common.ui.adapters.delegates.TournamentTableSectionAdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem

class TournamentTableSectionItem : Item(), DiffItem<TournamentTableSectionItem> {

    override val viewType: Int
        get() = TournamentTableSectionAdapterDelegate.VIEW_TYPE

    override fun areItemsTheSame(newItem: TournamentTableSectionItem): Boolean = true

    override fun areContentsTheSame(newItem: TournamentTableSectionItem): Boolean = true
}

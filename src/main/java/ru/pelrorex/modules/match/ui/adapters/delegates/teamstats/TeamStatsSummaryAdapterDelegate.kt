/*
 * Adapter delegate that inflates the team-stats summary layout for TeamStatsSummaryItem entries.
 */
package ru.pelrorex.modules.match.ui.adapters.delegates.teamstats

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.databinding.ItemTeamStatsSummaryBinding
import ru.pelrorex.modules.match.ui.items.teamstats.TeamStatsSummaryItem

/**
 * The block is empty, so it sets no bind step and writes no item data into the inflated views.
 */
fun TeamStatsSummaryAdapterDelegate() = adapterDelegateViewBinding<TeamStatsSummaryItem, Item, ItemTeamStatsSummaryBinding>(
    { inflater, parent -> ItemTeamStatsSummaryBinding.inflate(inflater, parent, false) }
) {
}

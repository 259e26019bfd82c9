/*
 * Supplies the adapter delegate for the team line-up header row. It claims any Item that is a
 * TeamLineUpHeaderItem and inflates an ItemTeamLineupHeaderBinding view for it.
 */
package ru.pelrorex.modules.match.ui.adapters.delegates.teamlineup

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.databinding.ItemTeamLineupHeaderBinding
import ru.pelrorex.modules.match.ui.items.teamlineup.TeamLineUpHeaderItem

/**
 * The is-check in on must agree with the first type argument, since the DSL treats matched entries
 * as TeamLineUpHeaderItem.
 */
fun HeaderAdapterDelegate(): AdapterDelegate<List<Item>> =
    adapterDelegateViewBinding<TeamLineUpHeaderItem, Item, ItemTeamLineupHeaderBinding>(
        viewBinding = { inflater, parent -> ItemTeamLineupHeaderBinding.inflate(inflater, parent, false) },
        on = { item, _, _ -> item is TeamLineUpHeaderItem }
    ) {
        // The header is static, so there is nothing to bind.
    }

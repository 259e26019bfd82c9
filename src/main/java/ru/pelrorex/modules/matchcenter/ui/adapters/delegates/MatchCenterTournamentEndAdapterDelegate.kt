/*
 * Builds the adapter delegate for MatchCenterTournamentEndItem with the core empty layout. Its
 * only binding work is tagging the row's view with the item's tournament id, done through
 * TournamentEndTagSetter.
 */
package ru.pelrorex.modules.matchcenter.ui.adapters.delegates

import android.view.LayoutInflater
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.core.databinding.ItemEmptyBinding
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.matchcenter.ui.items.page.MatchCenterTournamentEndItem

fun MatchCenterTournamentEndAdapterDelegate(): AdapterDelegate<List<Item>> {
    return adapterDelegateViewBinding<MatchCenterTournamentEndItem, Item, ItemEmptyBinding>(
        viewBinding = { inflater, parent -> ItemEmptyBinding.inflate(inflater, parent, false) },
        on = { item, _, _ -> item is MatchCenterTournamentEndItem },
        block = { bind(TournamentEndTagSetter(this)) },
        layoutInflater = { parent -> LayoutInflater.from(parent.context) }
    )
}

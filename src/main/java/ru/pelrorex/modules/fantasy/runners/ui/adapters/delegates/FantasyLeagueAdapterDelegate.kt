/*
 * Builds a list adapter delegate that renders FantasyLeagueItem rows from a mixed Item list. It
 * inflates a view binding for each row and hands clicks to the given callback.
 */
package ru.pelrorex.modules.fantasy.runners.ui.adapters.delegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.fantasy.databinding.ItemFantasyLeagueBinding
import ru.pelrorex.modules.fantasy.runners.ui.items.FantasyLeagueItem

@Suppress("FunctionName")
fun FantasyLeagueAdapterDelegate(onClick: (item: FantasyLeagueItem) -> Unit): AdapterDelegate<List<Item>> =
    adapterDelegateViewBinding<FantasyLeagueItem, Item, ItemFantasyLeagueBinding>(
        viewBinding = { layoutInflater, root -> ItemFantasyLeagueBinding.inflate(layoutInflater, root, false) },
        on = { item, _, _ -> item is FantasyLeagueItem }
    ) {

        // The listener is set once per view holder, but it reads item at click time, so it reports
        // the item currently bound.
        binding.root.setOnClickListener { onClick.invoke(item) }

        bind {
            // flag must be a drawable resource id, because setImageResource takes an id.
            binding.flag.setImageResource(item.flag)
            binding.name.setText(item.name)
        }
    }

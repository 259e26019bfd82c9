/*
 * Renders the ChooseCategoryTitleItem entries of a mixed Item list as their own row type. The
 * delegate matches only that item class, inflates the title layout without attaching it, and on
 * every bind copies the item's name into the title view.
 */
package ru.pelrorex.modules.settings.ui.adapters.delegates.categories

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.pelrorex.modules.core.databinding.ItemChooseCategoryTitleBinding
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.settings.ui.items.category.ChooseCategoryTitleItem

/**
 * A group title above the category rows; name is an already resolved string.
 */
fun ChooseCategoryTitleAdapterDelegate(): AdapterDelegate<List<Item>> =
    adapterDelegateViewBinding<ChooseCategoryTitleItem, Item, ItemChooseCategoryTitleBinding>(
        { layoutInflater, root -> ItemChooseCategoryTitleBinding.inflate(layoutInflater, root, false) }
    ) {
        bind {
            binding.title.text = item.name
        }
    }

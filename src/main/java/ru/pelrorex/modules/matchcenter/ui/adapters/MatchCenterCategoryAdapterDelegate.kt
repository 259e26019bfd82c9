/*
 * Builds a list delegate that draws a MatchCenterCategoryItem row with the category icon, name and
 * two counters, and passes row clicks to onClick with the bound category.
 */
package ru.pelrorex.modules.matchcenter.ui.adapters

import androidx.core.view.isVisible

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.CategoriesIconUtils
import ru.pelrorex.modules.match_center.databinding.ItemMatchCenterCategoryBinding
import ru.pelrorex.modules.matchcenter.ui.items.MatchCenterCategoryItem
import ru.pelrorex.modules.storage.model.categories.Category

fun MatchCenterCategoryAdapterDelegate(onClick: (Category) -> Unit): AdapterDelegate<List<Item>> {
    return adapterDelegateViewBinding<MatchCenterCategoryItem, Item, ItemMatchCenterCategoryBinding>(
        { layoutInflater, parent -> ItemMatchCenterCategoryBinding.inflate(layoutInflater, parent, false) }
    ) {
        // Set once when the view holder is created; item is read at click time, so the click
        // reports the category currently bound, not the one bound first.
        binding.root.setOnClickListener { onClick(item.category) }

        bind {
            binding.icon.setImageResource(CategoriesIconUtils.getCategoryIcon(item.category.id))
            binding.name.setText(item.category.name)

            binding.liveMatchCount.text = item.liveMatchCount.toString()
            // A count of zero or less hides the counter instead of showing "0"; the text is still
            // set, so a rebind with a positive count only needs to show it again.
            binding.liveMatchCount.isVisible = item.liveMatchCount > 0

            binding.matchCount.text = item.matchCount.toString()
            binding.matchCount.isVisible = item.matchCount > 0
        }
    }
}

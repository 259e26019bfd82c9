/*
 * Tells DiffUtil how search-result rows match across list updates. areItemsTheSame picks identity
 * fields for each item type, and areContentsTheSame adds the fields that can change in place.
 * getChangePayload packs the changed state for the delegates' partial binds. Both comparisons fall
 * back to a generic rule for unlisted types, and DiffUtil asks for a payload only once items match
 * but their contents differ.
 */
package ru.pelrorex.modules.core.ui.adapters.diffutil

import androidx.recyclerview.widget.DiffUtil

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.items.search.BlogSearchItem
import ru.pelrorex.modules.core.ui.items.search.BlogpostSearchItem
import ru.pelrorex.modules.core.ui.items.search.SearchBlockItem
import ru.pelrorex.modules.core.ui.items.search.ShowMoreItem
import ru.pelrorex.modules.core.ui.items.search.TagSearchItem
import ru.pelrorex.modules.core.ui.items.search.UserSearchItem

class SearchResultsDiffutilCallback : DiffUtil.ItemCallback<Item>() {

    override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
        // The checks run in order, and only a same-type pair can match a branch. A SearchBlockItem
        // beside a ShowMoreItem falls through to the class check and returns false.
        if (oldItem is SearchBlockItem && newItem is SearchBlockItem) return oldItem.docTypeId == newItem.docTypeId
        if (oldItem is TagSearchItem && newItem is TagSearchItem) return oldItem.name == newItem.name && oldItem.description == newItem.description
        if (oldItem is UserSearchItem && newItem is UserSearchItem) return oldItem.name == newItem.name && oldItem.link == newItem.link
        if (oldItem is BlogSearchItem && newItem is BlogSearchItem) return oldItem.name == newItem.name && oldItem.link == newItem.link && oldItem.appLink == newItem.appLink
        if (oldItem is BlogpostSearchItem && newItem is BlogpostSearchItem) return oldItem.blogName == newItem.blogName && oldItem.link == newItem.link
        if (oldItem is ShowMoreItem && newItem is ShowMoreItem) return oldItem.docTypeId == newItem.docTypeId
        // Any two items of an unlisted class count as the same row, so such rows are updated in
        // place rather than removed and inserted.
        return oldItem.javaClass == newItem.javaClass
    }

    override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
        if (oldItem is SearchBlockItem && newItem is SearchBlockItem) return oldItem.docTypeId == newItem.docTypeId && oldItem.total == newItem.total
        if (oldItem is TagSearchItem && newItem is TagSearchItem) return oldItem.name == newItem.name && oldItem.description == newItem.description && oldItem.logo == newItem.logo
        if (oldItem is UserSearchItem && newItem is UserSearchItem) return oldItem.name == newItem.name && oldItem.link == newItem.link && oldItem.isFriend == newItem.isFriend
        if (oldItem is BlogSearchItem && newItem is BlogSearchItem) return oldItem.name == newItem.name && oldItem.link == newItem.link && oldItem.appLink == newItem.appLink && oldItem.subscribed == newItem.subscribed
        // These are the same fields as the identity check, so a matched blogpost is never reported
        // as changed.
        if (oldItem is BlogpostSearchItem && newItem is BlogpostSearchItem) return oldItem.blogName == newItem.blogName && oldItem.link == newItem.link
        if (oldItem is ShowMoreItem && newItem is ShowMoreItem) return oldItem.docTypeId == newItem.docTypeId && oldItem.loadingMore == newItem.loadingMore && oldItem.count == newItem.count
        // Unlisted types rely on their own equals.
        return oldItem == newItem
    }

    override fun getChangePayload(oldItem: Item, newItem: Item): Any? {
        if (oldItem is UserSearchItem && newItem is UserSearchItem) return newItem.isFriend
        // The pair's first value records whether the old state was null. Old null and new true
        // gives (0, true); old false and new true gives (1, true).
        if (oldItem is BlogSearchItem && newItem is BlogSearchItem) return if (oldItem.subscribed == null) 0 to newItem.subscribed else 1 to newItem.subscribed
        if (oldItem is ShowMoreItem && newItem is ShowMoreItem) return newItem.loadingMore
        // The default is null, which makes the delegate do a full bind.
        return super.getChangePayload(oldItem, newItem)
    }
}

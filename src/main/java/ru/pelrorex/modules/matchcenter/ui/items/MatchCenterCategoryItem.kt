/*
 * Wraps a category with its total and live match counts; two items are the same entry when
 * category ids match, and their content is the name plus both counts.
 */
package ru.pelrorex.modules.matchcenter.ui.items

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem
import ru.pelrorex.modules.storage.model.categories.Category

data class MatchCenterCategoryItem(
    val category: Category,
    val matchCount: Int = 0,
    val liveMatchCount: Int = 0
) : Item(), DiffItem<MatchCenterCategoryItem> {

    override fun areItemsTheSame(newItem: MatchCenterCategoryItem): Boolean {
        return category.id == newItem.category.id
    }

    /**
     * Other category fields are not compared, so a change only to them reports unchanged content.
     */
    override fun areContentsTheSame(newItem: MatchCenterCategoryItem): Boolean {
        return category.name == newItem.category.name
                && matchCount == newItem.matchCount
                && liveMatchCount == newItem.liveMatchCount
    }
}

/*
 * Limits card-block dividers in the search list to boundaries between two search result rows,
 * checking both neighbours against the view types of the five listed item kinds.
 */
package ru.pelrorex.modules.search.ui.util

import android.content.Context
import ru.pelrorex.modules.core.ui.util.itemdecoration.ItemsCardBlockDividerDecoration
import ru.pelrorex.modules.search.ui.items.BlogSearchItem
import ru.pelrorex.modules.search.ui.items.BlogpostSearchItem
import ru.pelrorex.modules.search.ui.items.ShowMoreItem
import ru.pelrorex.modules.search.ui.items.TagSearchItem
import ru.pelrorex.modules.search.ui.items.UserSearchItem

class SearchResultsItemDivider(context: Context) : ItemsCardBlockDividerDecoration(context) {

    private val blockItems = setOf(
        TagSearchItem.VIEW_TYPE,
        UserSearchItem.VIEW_TYPE,
        BlogSearchItem.VIEW_TYPE,
        BlogpostSearchItem.VIEW_TYPE,
        ShowMoreItem.VIEW_TYPE
    )

    override fun needToDrawDivider(position: Int, nextPosition: Int): Boolean {
        // Both values are looked up as view types: a tag row followed by a user row gives true; if
        // either has another type, no divider is drawn.
        return blockItems.contains(position) && blockItems.contains(nextPosition)
    }
}

/*
 * Heads a block of search results for one DocType and carries that block's total count.
 */
package ru.pelrorex.modules.search.ui.items

import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem
import ru.pelrorex.modules.search.R

class SearchBlockItem(
        val docType: DocType,
        val total: Int
) : Item(), DiffItem<SearchBlockItem> {

    companion object {
        val VIEW_TYPE: Int = R.layout.item_search_block
    }

    override val viewType: Int get() = VIEW_TYPE

    /**
     * Items match by docType, so each block is identified by its type, and contents differ only
     * when total changes.
     */
    override fun areItemsTheSame(newItem: SearchBlockItem) = docType == newItem.docType

    override fun areContentsTheSame(newItem: SearchBlockItem) = total == newItem.total

}

/*
 * A list item for loading more results of one DocType, with button text and a loading flag. Its
 * layout comes from the core module's resources rather than the search module's.
 */
package ru.pelrorex.modules.search.ui.items

import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.api.params.DocType
import ru.pelrorex.modules.core.entities.DocTypable
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem

data class ShowMoreItem(
        override val docType: DocType,
        val text: String,
        val loadingMore: Boolean = false
) : Item(), DiffItem<ShowMoreItem>, DocTypable {

    companion object {
        val VIEW_TYPE: Int = R.layout.item_show_more_results
    }

    /**
     * Returns the same resource id as VIEW_TYPE.
     */
    override val viewType: Int get() = R.layout.item_show_more_results

    override fun areItemsTheSame(newItem: ShowMoreItem): Boolean = docType == newItem.docType

    override fun areContentsTheSame(newItem: ShowMoreItem): Boolean = loadingMore == newItem.loadingMore && text == newItem.text

    /**
     * Returns 1 only when loadingMore flips, for example from false to true. A change only in text
     * gives null, though areContentsTheSame reports it as different.
     */
    override fun getChangePayload(newItem: ShowMoreItem): Any? {
        if (loadingMore != newItem.loadingMore) {
            return 1
        }
        return null
    }

}

/*
 * Models one tag row in the search results so a diffing list can match rows by tagId, compare the
 * shown fields, and get a partial-update payload when only the favourite flag changes.
 */
package ru.pelrorex.modules.search.ui.items

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem
import ru.pelrorex.modules.search.R

data class TagSearchItem(
    val objectId: Long,
    val tagId: Long,
    val tagType: Int,
    val sportId: Long,
    val logo: String,
    val name: String,
    val appLink: String,
    val description: String,
    val isFavourite: Boolean
) : Item(), DiffItem<TagSearchItem> {

    companion object {
        val VIEW_TYPE = R.layout.item_search_result_tag
    }

    override val viewType get() = VIEW_TYPE

    override fun areItemsTheSame(newItem: TagSearchItem) = tagId == newItem.tagId

    /**
     * Ignores objectId, tagType, sportId and appLink, so a change only in those counts as
     * unchanged content.
     */
    override fun areContentsTheSame(newItem: TagSearchItem): Boolean {
        return logo == newItem.logo
                && name == newItem.name
                && description == newItem.description
                && isFavourite == newItem.isFavourite
    }

    /**
     * Yields 1 when isFavourite flips, e.g. false to true; otherwise takeIf turns the 0 into null.
     */
    override fun getChangePayload(newItem: TagSearchItem) =
        (if (isFavourite != newItem.isFavourite) 1 else 0).takeIf { it != 0 }
}

/*
 * Represents one blog in search results as a list item whose view type is its layout resource id.
 * It also compares an old and a new instance: identity by blogId, contents by a subset of fields,
 * and a change payload for subscription state.
 */
package ru.pelrorex.modules.search.ui.items

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem
import ru.pelrorex.modules.search.R

data class BlogSearchItem(
        val blogId: Long,
        val link: String,
        val type: String,
        val countryId: String,
        val sportName: String,
        val name: CharSequence,
        val img: String,
        val subscribers: Int,
        val appLink: String,
        val subscribed: Boolean,
        val inProgress: Boolean
) : Item(), DiffItem<BlogSearchItem> {

    companion object {
        val VIEW_TYPE: Int = R.layout.item_search_result_blog
    }

    override val viewType: Int get() = VIEW_TYPE

    override fun areItemsTheSame(newItem: BlogSearchItem): Boolean = this.blogId == newItem.blogId

    /**
     * Ignores type, countryId, sportName, img and subscribers, so a change only in those fields
     * counts as equal contents.
     */
    override fun areContentsTheSame(newItem: BlogSearchItem) = this.name == newItem.name &&
            this.link == newItem.link &&
            this.appLink == newItem.appLink &&
            this.subscribed == newItem.subscribed &&
            this.inProgress == newItem.inProgress

    override fun getChangePayload(newItem: BlogSearchItem): Any? {
        var doUpdate = false

        // For example, subscribed going from false to true yields payload 1, while a change only
        // in name or link yields null.
        if (this.subscribed != newItem.subscribed || this.inProgress != newItem.inProgress) {
            doUpdate = true
        }

        if (doUpdate) return 1
        return null
    }

}

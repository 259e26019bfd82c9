/*
 * Holds an HTML string as a block and uses its own layout resource id as the view type.
 */
package ru.pelrorex.modules.feed.ui.items.content.structuredbody

import ru.pelrorex.modules.feed.R

class HtmlSourceItem(
        val html: String
) : StructuredBodyItem<HtmlSourceItem>() {
    companion object {
        val VIEW_TYPE = R.layout.item_html_source
    }

    override val viewType: Int
        get() = VIEW_TYPE
    override fun areItemsTheSame(newItem: HtmlSourceItem): Boolean {
        // Identity is the exact HTML text, and the content check never reports a change.
        return html == newItem.html
    }

    override fun areContentsTheSame(newItem: HtmlSourceItem): Boolean {
        return true
    }
}

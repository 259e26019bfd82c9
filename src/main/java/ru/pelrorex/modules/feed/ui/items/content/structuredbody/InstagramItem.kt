/*
 * Wraps an embed as an HTML string under the view type of InstagramAdapterDelegate.
 */
package ru.pelrorex.modules.feed.ui.items.content.structuredbody

import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.structuredbody.InstagramAdapterDelegate

class InstagramItem(
        val html: String
) : StructuredBodyItem<InstagramItem>() {
    override val viewType: Int
        get() = InstagramAdapterDelegate.VIEW_TYPE

    override fun areItemsTheSame(newItem: InstagramItem): Boolean {
        // The whole HTML string is the identity, and the content check never reports a change.
        return html == newItem.html
    }

    override fun areContentsTheSame(newItem: InstagramItem): Boolean {
        return true
    }
}

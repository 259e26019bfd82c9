/*
 * Holds a raw string as a block rendered under RawAdapterDelegate's view type.
 */
package ru.pelrorex.modules.feed.ui.items.content.structuredbody

import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.structuredbody.RawAdapterDelegate

class RawItem(
        val raw: String
) : StructuredBodyItem<RawItem>() {
    override val viewType: Int
        get() = RawAdapterDelegate.VIEW_TYPE
    override fun areItemsTheSame(newItem: RawItem): Boolean {
        // Identity is the full raw string, and the content check never reports a change.
        return raw == newItem.raw
    }

    override fun areContentsTheSame(newItem: RawItem): Boolean {
        return true
    }
}

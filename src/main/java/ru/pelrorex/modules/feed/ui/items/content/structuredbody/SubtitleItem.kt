/*
 * Heading block with text and a numeric level, defaulting to empty and zero.
 */
package ru.pelrorex.modules.feed.ui.items.content.structuredbody

import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.structuredbody.SubtitleAdapterDelegate

class SubtitleItem(
        val text: String = "",
        val level: Int = 0
) : StructuredBodyItem<SubtitleItem>() {
    override val viewType: Int
        get() = SubtitleAdapterDelegate.VIEW_TYPE

    override fun areItemsTheSame(newItem: SubtitleItem): Boolean {
        // Only text sets identity, so a change to level alone is never seen as different.
        return text == newItem.text
    }

    override fun areContentsTheSame(newItem: SubtitleItem): Boolean {
        return true
    }
}

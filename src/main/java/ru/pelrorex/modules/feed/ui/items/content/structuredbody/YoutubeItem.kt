/*
 * Wraps an embedded YouTube block from a structured body as a list item. The diff treats two items
 * as the same entry when their ids match, and as unchanged when their raw strings match.
 */
package ru.pelrorex.modules.feed.ui.items.content.structuredbody

import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.structuredbody.YoutubeAdapterDelegate

class YoutubeItem(
    val id: String = "",
    private val source: String = "",
    private val width: Int = 0,
    private val height: Int = 0,
    private val frameborder: Boolean = false,
    private val allowfullscreen: Boolean = false,
    val raw: String = ""
) : StructuredBodyItem<YoutubeItem>() {

    override val viewType: Int get() = YoutubeAdapterDelegate.VIEW_TYPE

    override fun areItemsTheSame(newItem: YoutubeItem): Boolean {
        return id == newItem.id
    }

    override fun areContentsTheSame(newItem: YoutubeItem): Boolean {
        return raw == newItem.raw
    }

}

/*
 * Describes an embedded frame by source, optional aspect ratio and frame flags; source sets
 * identity, and the private authorized flag alone sets content.
 */
package ru.pelrorex.modules.feed.ui.items.content.structuredbody

import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.structuredbody.IframeAdapterDelegate

class IframeItem(
        val source: String,
        val aspectRatio: String?,
        val frameborder: Boolean,
        val allowfullscreen: Boolean,
        private val authorized: Boolean
) : StructuredBodyItem<IframeItem>() {
    override val viewType: Int
        get() = IframeAdapterDelegate.VIEW_TYPE

    override fun areItemsTheSame(newItem: IframeItem): Boolean {
        return source == newItem.source
    }

    override fun areContentsTheSame(newItem: IframeItem): Boolean {
        // The same source with a flipped authorized flag reports changed content; ratio and frame
        // flags are not compared.
        return authorized == newItem.authorized
    }
}

/*
 * Video block with id, size and frame flags, each defaulting to empty, zero or false.
 */
package ru.pelrorex.modules.feed.ui.items.content.structuredbody

import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.structuredbody.VimeoAdapterDelegate

class VimeoItem(
        val id: String = "",
        val width: Int = 0,
        val height: Int = 0,
        val frameborder: Boolean = false,
        val allowfullscreen: Boolean = false
) : StructuredBodyItem<VimeoItem>() {

    override val viewType: Int
        get() = VimeoAdapterDelegate.VIEW_TYPE

    override fun areItemsTheSame(newItem: VimeoItem): Boolean {
        // Only id decides identity; size or flag changes are never reported, since the content
        // check always returns true.
        return id == newItem.id
    }

    override fun areContentsTheSame(newItem: VimeoItem): Boolean {
        return true
    }
}

/*
 * Image block with source, pixel size and caption text, each defaulting to empty or zero.
 */
package ru.pelrorex.modules.feed.ui.items.content.structuredbody

import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.structuredbody.ImgAdapterDelegate

class ImgItem(
        val source: String = "",
        val width: Int = 0,
        val height: Int = 0,
        val text: String = ""
) : StructuredBodyItem<ImgItem>() {

    override val viewType: Int
        get() = ImgAdapterDelegate.VIEW_TYPE

    override fun areItemsTheSame(newItem: ImgItem): Boolean {
        // Identity is the source string alone; size and text changes never register, because the
        // content check always returns true.
        return source == newItem.source
    }

    override fun areContentsTheSame(newItem: ImgItem): Boolean {
        return true
    }
}

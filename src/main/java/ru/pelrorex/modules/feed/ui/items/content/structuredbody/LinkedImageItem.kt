/*
 * Image block carrying a link target, source, caption and size; text, width and height are private
 * and take no part in comparisons.
 */
package ru.pelrorex.modules.feed.ui.items.content.structuredbody

import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.structuredbody.LinkedImageAdapterDelegate

class LinkedImageItem(
        val href: String = "",
        private val text: String = "",
        val source: String = "",
        private val width: Int = 0,
        private val height: Int = 0
) : StructuredBodyItem<LinkedImageItem>() {


    override val viewType: Int
        get() = LinkedImageAdapterDelegate.VIEW_TYPE

    override fun areItemsTheSame(newItem: LinkedImageItem): Boolean {
        // Identity uses source, not href, so two links over one image match.
        return source == newItem.source
    }

    override fun areContentsTheSame(newItem: LinkedImageItem): Boolean {
        return true
    }
}

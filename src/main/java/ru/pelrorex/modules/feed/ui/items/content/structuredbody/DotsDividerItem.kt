/*
 * Stateless divider block whose view type comes from DotsDividerAdapterDelegate.
 */
package ru.pelrorex.modules.feed.ui.items.content.structuredbody

import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.structuredbody.DotsDividerAdapterDelegate

class DotsDividerItem : StructuredBodyItem<DotsDividerItem>() {
    override val viewType: Int
        get() = DotsDividerAdapterDelegate.VIEW_TYPE

    /**
     * Both checks return false, so no two dividers ever match, not even one instance against
     * itself.
     */
    override fun areContentsTheSame(newItem: DotsDividerItem) = false

    override fun areItemsTheSame(newItem: DotsDividerItem) = false
}

/*
 * Marker list item with no data of its own; its view type routes it to DotsDividerAdapterDelegate.
 */
package ru.pelrorex.modules.feed.ui.items.structuredbody

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.structuredbody.DotsDividerAdapterDelegate

class DotsDividerItem : Item() {
    override val viewType: Int get() = DotsDividerAdapterDelegate.VIEW_TYPE
}

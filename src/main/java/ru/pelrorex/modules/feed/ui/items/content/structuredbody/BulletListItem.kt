/*
 * Models a list block holding paragraph items, a list type defaulting to unordered, and a private
 * style string that no comparison uses.
 */
package ru.pelrorex.modules.feed.ui.items.content.structuredbody

import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.structuredbody.BulletListAdapterDelegate

class BulletListItem(
        val listItems: List<ParagraphItem> = emptyList(),
        val type: String = "unordered",
        private val style: String = ""
) : StructuredBodyItem<BulletListItem>() {

    override val viewType: Int
        get() = BulletListAdapterDelegate.VIEW_TYPE

    override fun areItemsTheSame(newItem: BulletListItem): Boolean {
        // Identity is list equality: the same size and pairwise equal paragraphs in the same
        // order.
        return listItems == newItem.listItems
    }

    override fun areContentsTheSame(newItem: BulletListItem): Boolean {
        return true
    }
}

/*
 * A list item with no data of its own, tied to the post editor CTA layout; any two instances match
 * as the same item with the same content.
 */
package ru.pelrorex.modules.feed.extended.ui.items

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem
import ru.pelrorex.modules.feed_extended.R

class PostEditorCtaItem : Item(), DiffItem<PostEditorCtaItem> {
    override fun areItemsTheSame(newItem: PostEditorCtaItem): Boolean =
        true

    override fun areContentsTheSame(newItem: PostEditorCtaItem): Boolean =
        true

    companion object {
        val VIEW_TYPE: Int = R.layout.item_post_editor_cta
    }
}

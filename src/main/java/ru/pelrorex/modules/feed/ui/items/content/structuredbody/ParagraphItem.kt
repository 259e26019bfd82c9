/*
 * Paragraph block holding styled text plus a list of SpannableConfig entries; comparisons look
 * only at the plain characters of the text.
 */
package ru.pelrorex.modules.feed.ui.items.content.structuredbody

import android.text.SpannableStringBuilder
import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.structuredbody.ParagraphAdapterDelegate
import ru.pelrorex.modules.feed.ui.items.content.structuredbody.utils.SpannableConfig

class ParagraphItem(
    val text: SpannableStringBuilder = SpannableStringBuilder(),
    val spannableConfig: List<SpannableConfig> = emptyList()
) : StructuredBodyItem<ParagraphItem>() {
    override val viewType: Int
        get() = ParagraphAdapterDelegate.VIEW_TYPE

    override fun areItemsTheSame(newItem: ParagraphItem): Boolean {
        // toString drops spans, so bold "Hi" and plain "Hi" count as one item; spannableConfig is
        // not compared.
        return text.toString() == newItem.text.toString()
    }

    override fun areContentsTheSame(newItem: ParagraphItem): Boolean {
        return true
    }
}

/*
 * Shows a subtitle in a RichTextView with a medium sans-serif face, scaling its size from the
 * user's body text size by heading level.
 */
package ru.pelrorex.modules.feed.ui.holders.content.structuredbody

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import ru.pelrorex.modules.core.ui.view.text.RichTextView
import ru.pelrorex.modules.core.user.TextFamily
import ru.pelrorex.modules.core.user.UIPreferences
import ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.structuredbody.SubtitleAdapterDelegate
import ru.pelrorex.modules.feed.ui.items.content.structuredbody.SubtitleItem

class SubtitleHolder(
    parent: ViewGroup,
    private val uiPrefs: UIPreferences
) : StructuredBodyHolder<SubtitleItem>(LayoutInflater.from(parent.context).inflate(SubtitleAdapterDelegate.VIEW_TYPE, parent, false)) {

    override fun bind(item: SubtitleItem) {
        super.bind(item)
        val bodyTextSize = uiPrefs.getTextSizeF(TextFamily.BODY)
        val titleTextSize = getHeaderSize(bodyTextSize, item.level)
        val titleView = itemView as RichTextView
        // Applied in sp, like the body size it is derived from.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSize)
        titleView.setFontFamily("sans-serif-medium")
        titleView.text = item.text
    }

    /**
     * Ratios follow heading levels 1 to 6; level 4 and any other value keep the base size.
     * Example: a 16sp body at level 2 gives 24sp, and at level 6 about 10.7sp.
     */
    private fun getHeaderSize(baseSize: Float, level: Int): Float {
        return when (level) {
            1 -> baseSize * 2.0f
            2 -> baseSize * 1.5f
            3 -> baseSize * 1.17f
            5 -> baseSize * 0.83f
            6 -> baseSize * 0.67f
            else -> baseSize
        }
    }
}
